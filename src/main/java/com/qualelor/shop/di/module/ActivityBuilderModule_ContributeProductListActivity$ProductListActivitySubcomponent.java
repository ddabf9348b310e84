package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.product.activitites.ProductListActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ProductListActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeProductListActivity$ProductListActivitySubcomponent extends AndroidInjector<ProductListActivity> {
  abstract class Builder extends AndroidInjector.Builder<ProductListActivity> {
  }
}
