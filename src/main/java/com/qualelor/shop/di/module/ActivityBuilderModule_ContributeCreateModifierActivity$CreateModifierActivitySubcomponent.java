package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.product.activitites.CreateModifierActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for CreateModifierActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeCreateModifierActivity$CreateModifierActivitySubcomponent extends AndroidInjector<CreateModifierActivity> {
  abstract class Builder extends AndroidInjector.Builder<CreateModifierActivity> {
  }
}
