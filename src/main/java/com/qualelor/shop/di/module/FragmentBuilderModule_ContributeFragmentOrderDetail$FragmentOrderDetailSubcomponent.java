package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.order.fragment.FragmentOrderDetail;

import dagger.android.AndroidInjector;

/**
 * Injector for FragmentOrderDetail; its Builder receives the fragment instance before build().
 */
public interface FragmentBuilderModule_ContributeFragmentOrderDetail$FragmentOrderDetailSubcomponent extends AndroidInjector<FragmentOrderDetail> {
  abstract class Builder extends AndroidInjector.Builder<FragmentOrderDetail> {
  }
}
