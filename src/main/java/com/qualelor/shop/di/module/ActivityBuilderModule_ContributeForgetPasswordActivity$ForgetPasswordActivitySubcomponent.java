package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.user.ForgetPasswordActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ForgetPasswordActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeForgetPasswordActivity$ForgetPasswordActivitySubcomponent extends AndroidInjector<ForgetPasswordActivity> {
  abstract class Builder extends AndroidInjector.Builder<ForgetPasswordActivity> {
  }
}
