package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.user.EditEmailActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for EditEmailActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeEditEmailActivity$EditEmailActivitySubcomponent extends AndroidInjector<EditEmailActivity> {
  abstract class Builder extends AndroidInjector.Builder<EditEmailActivity> {
  }
}
