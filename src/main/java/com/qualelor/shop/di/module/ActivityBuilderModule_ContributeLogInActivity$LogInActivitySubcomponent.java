package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.user.LogInActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for LogInActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeLogInActivity$LogInActivitySubcomponent extends AndroidInjector<LogInActivity> {
  abstract class Builder extends AndroidInjector.Builder<LogInActivity> {
  }
}
