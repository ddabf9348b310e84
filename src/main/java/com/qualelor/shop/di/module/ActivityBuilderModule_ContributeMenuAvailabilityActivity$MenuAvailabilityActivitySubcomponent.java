package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.order.activity.MenuAvailabilityActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for MenuAvailabilityActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeMenuAvailabilityActivity$MenuAvailabilityActivitySubcomponent extends AndroidInjector<MenuAvailabilityActivity> {
  abstract class Builder extends AndroidInjector.Builder<MenuAvailabilityActivity> {
  }
}
