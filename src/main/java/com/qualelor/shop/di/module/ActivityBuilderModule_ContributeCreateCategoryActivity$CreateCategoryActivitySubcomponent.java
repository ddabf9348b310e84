package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.product.activitites.CreateCategoryActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for CreateCategoryActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeCreateCategoryActivity$CreateCategoryActivitySubcomponent extends AndroidInjector<CreateCategoryActivity> {
  abstract class Builder extends AndroidInjector.Builder<CreateCategoryActivity> {
  }
}
