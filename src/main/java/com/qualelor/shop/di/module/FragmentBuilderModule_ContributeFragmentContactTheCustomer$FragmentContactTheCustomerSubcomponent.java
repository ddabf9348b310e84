package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.order.fragment.FragmentContactTheCustomer;

import dagger.android.AndroidInjector;

/**
 * Injector for FragmentContactTheCustomer; its Builder receives the fragment instance before
 * build() is called.
 */
public interface FragmentBuilderModule_ContributeFragmentContactTheCustomer$FragmentContactTheCustomerSubcomponent extends AndroidInjector<FragmentContactTheCustomer> {
  abstract class Builder extends AndroidInjector.Builder<FragmentContactTheCustomer> {
  }
}
