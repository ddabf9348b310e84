package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.orderhistory.fragment.FragmentOrderDetailHistory;

import dagger.android.AndroidInjector;

/**
 * Injector for FragmentOrderDetailHistory; its Builder receives the fragment instance before
 * build() is called.
 */
public interface FragmentBuilderModule_ContributeFragmentOrderDetailHistory$FragmentOrderDetailHistorySubcomponent extends AndroidInjector<FragmentOrderDetailHistory> {
  abstract class Builder extends AndroidInjector.Builder<FragmentOrderDetailHistory> {
  }
}
