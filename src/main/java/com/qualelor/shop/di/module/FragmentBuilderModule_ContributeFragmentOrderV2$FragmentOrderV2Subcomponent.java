package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.order.fragment.FragmentOrderV2;

import dagger.android.AndroidInjector;

/**
 * Injector for FragmentOrderV2; its Builder receives the fragment instance before build().
 */
public interface FragmentBuilderModule_ContributeFragmentOrderV2$FragmentOrderV2Subcomponent extends AndroidInjector<FragmentOrderV2> {
  abstract class Builder extends AndroidInjector.Builder<FragmentOrderV2> {
  }
}
