package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.orderhistory.fragment.FragmentOrderHistory;

import dagger.android.AndroidInjector;

/**
 * Injector for FragmentOrderHistory; its Builder receives the fragment instance before build().
 */
public interface FragmentBuilderModule_ContributeFragmentOrderHistory$FragmentOrderHistorySubcomponent extends AndroidInjector<FragmentOrderHistory> {
  abstract class Builder extends AndroidInjector.Builder<FragmentOrderHistory> {
  }
}
