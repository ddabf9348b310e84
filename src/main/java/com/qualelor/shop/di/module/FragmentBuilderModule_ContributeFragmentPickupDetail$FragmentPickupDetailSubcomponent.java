/*
 * Dagger Android injector for FragmentPickupDetail: it fills that fragment's injected members, and
 * its abstract builder creates it.
 */
package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.pickup.fragment.FragmentPickupDetail;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_ContributeFragmentPickupDetail$FragmentPickupDetailSubcomponent extends AndroidInjector<FragmentPickupDetail> {
  abstract class Builder extends AndroidInjector.Builder<FragmentPickupDetail> {
  }
}
