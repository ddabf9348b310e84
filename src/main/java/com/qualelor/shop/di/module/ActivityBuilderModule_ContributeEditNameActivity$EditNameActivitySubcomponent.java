package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.user.EditNameActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for EditNameActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeEditNameActivity$EditNameActivitySubcomponent extends AndroidInjector<EditNameActivity> {
  abstract class Builder extends AndroidInjector.Builder<EditNameActivity> {
  }
}
