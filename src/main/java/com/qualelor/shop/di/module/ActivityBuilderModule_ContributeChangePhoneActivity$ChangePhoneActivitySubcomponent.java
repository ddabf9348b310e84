package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.user.ChangePhoneActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ChangePhoneActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeChangePhoneActivity$ChangePhoneActivitySubcomponent extends AndroidInjector<ChangePhoneActivity> {
  abstract class Builder extends AndroidInjector.Builder<ChangePhoneActivity> {
  }
}
