package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.other.activity.UpdateLocationActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for UpdateLocationActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeUpdateLocationActivity$UpdateLocationActivitySubcomponent extends AndroidInjector<UpdateLocationActivity> {
  abstract class Builder extends AndroidInjector.Builder<UpdateLocationActivity> {
  }
}
