package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.user.EditPasswordActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for EditPasswordActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeEditPasswordActivity$EditPasswordActivitySubcomponent extends AndroidInjector<EditPasswordActivity> {
  abstract class Builder extends AndroidInjector.Builder<EditPasswordActivity> {
  }
}
