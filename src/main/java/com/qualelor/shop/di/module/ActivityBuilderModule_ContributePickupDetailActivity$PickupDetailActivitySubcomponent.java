package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.pickup.activity.PickupDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for PickupDetailActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributePickupDetailActivity$PickupDetailActivitySubcomponent extends AndroidInjector<PickupDetailActivity> {
  abstract class Builder extends AndroidInjector.Builder<PickupDetailActivity> {
  }
}
