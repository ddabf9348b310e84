package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.preparing.fragment.FragmentDelayOrderPrepare;

import dagger.android.AndroidInjector;

/**
 * Injector for FragmentDelayOrderPrepare; its Builder receives the fragment instance before build()
 * is called.
 */
public interface FragmentBuilderModule_ContributeFragmentDelayOrderPrepare$FragmentDelayOrderPrepareSubcomponent extends AndroidInjector<FragmentDelayOrderPrepare> {
  abstract class Builder extends AndroidInjector.Builder<FragmentDelayOrderPrepare> {
  }
}
