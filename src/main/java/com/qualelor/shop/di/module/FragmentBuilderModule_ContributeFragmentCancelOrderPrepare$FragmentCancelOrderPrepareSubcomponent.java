package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.preparing.fragment.FragmentCancelOrderPrepare;

import dagger.android.AndroidInjector;

/**
 * Injector for FragmentCancelOrderPrepare; its Builder receives the fragment instance before
 * build() is called.
 */
public interface FragmentBuilderModule_ContributeFragmentCancelOrderPrepare$FragmentCancelOrderPrepareSubcomponent extends AndroidInjector<FragmentCancelOrderPrepare> {
  abstract class Builder extends AndroidInjector.Builder<FragmentCancelOrderPrepare> {
  }
}
