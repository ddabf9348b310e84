package com.qualelor.shop.di.module;

import com.qualelor.shop.main.activities.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for MainActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeMainActivity$MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  abstract class Builder extends AndroidInjector.Builder<MainActivity> {
  }
}
