package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.order.fragment.FragmentDelayOrder;

import dagger.android.AndroidInjector;

/**
 * Injector for FragmentDelayOrder; its Builder receives the fragment instance before build().
 */
public interface FragmentBuilderModule_ContributeFragmentDelayOrder$FragmentDelayOrderSubcomponent extends AndroidInjector<FragmentDelayOrder> {
  abstract class Builder extends AndroidInjector.Builder<FragmentDelayOrder> {
  }
}
