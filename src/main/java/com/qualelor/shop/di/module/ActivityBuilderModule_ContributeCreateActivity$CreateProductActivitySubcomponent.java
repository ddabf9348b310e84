package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.product.activitites.CreateProductActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for CreateProductActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeCreateActivity$CreateProductActivitySubcomponent extends AndroidInjector<CreateProductActivity> {
  abstract class Builder extends AndroidInjector.Builder<CreateProductActivity> {
  }
}
