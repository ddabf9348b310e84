package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.user.EditGenderActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for EditGenderActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeEditGenderActivity$EditGenderActivitySubcomponent extends AndroidInjector<EditGenderActivity> {
  abstract class Builder extends AndroidInjector.Builder<EditGenderActivity> {
  }
}
