package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.pickup.fragment.FragmentPickup;

import dagger.android.AndroidInjector;

/**
 * Injector for FragmentPickup; its Builder receives the fragment instance before build().
 */
public interface FragmentBuilderModule_ContributeFragmentPickup$FragmentPickupSubcomponent extends AndroidInjector<FragmentPickup> {
  abstract class Builder extends AndroidInjector.Builder<FragmentPickup> {
  }
}
