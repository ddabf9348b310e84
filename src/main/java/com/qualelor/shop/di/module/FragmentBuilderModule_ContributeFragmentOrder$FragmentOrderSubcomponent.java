package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.order.fragment.FragmentOrder;

import dagger.android.AndroidInjector;

/**
 * Injector for FragmentOrder; its Builder receives the fragment instance before build().
 */
public interface FragmentBuilderModule_ContributeFragmentOrder$FragmentOrderSubcomponent extends AndroidInjector<FragmentOrder> {
  abstract class Builder extends AndroidInjector.Builder<FragmentOrder> {
  }
}
