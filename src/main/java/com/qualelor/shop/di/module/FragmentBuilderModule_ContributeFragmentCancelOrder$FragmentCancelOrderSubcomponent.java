package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.order.fragment.FragmentCancelOrder;

import dagger.android.AndroidInjector;

/**
 * Injector for FragmentCancelOrder; its Builder receives the fragment instance before build().
 */
public interface FragmentBuilderModule_ContributeFragmentCancelOrder$FragmentCancelOrderSubcomponent extends AndroidInjector<FragmentCancelOrder> {
  abstract class Builder extends AndroidInjector.Builder<FragmentCancelOrder> {
  }
}
