package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.product.activitites.CreateMenuActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for CreateMenuActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeCreateMenuActivity$CreateMenuActivitySubcomponent extends AndroidInjector<CreateMenuActivity> {
  abstract class Builder extends AndroidInjector.Builder<CreateMenuActivity> {
  }
}
