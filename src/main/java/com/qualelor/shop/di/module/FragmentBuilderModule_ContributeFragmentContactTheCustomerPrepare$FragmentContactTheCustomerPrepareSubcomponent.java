package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.preparing.fragment.FragmentContactTheCustomerPrepare;

import dagger.android.AndroidInjector;

/**
 * Injector for FragmentContactTheCustomerPrepare; its Builder receives the fragment instance before
 * build() is called.
 */
public interface FragmentBuilderModule_ContributeFragmentContactTheCustomerPrepare$FragmentContactTheCustomerPrepareSubcomponent extends AndroidInjector<FragmentContactTheCustomerPrepare> {
  abstract class Builder extends AndroidInjector.Builder<FragmentContactTheCustomerPrepare> {
  }
}
