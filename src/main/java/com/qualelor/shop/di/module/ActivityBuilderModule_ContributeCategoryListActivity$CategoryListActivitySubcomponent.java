package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.product.activitites.CategoryListActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for CategoryListActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeCategoryListActivity$CategoryListActivitySubcomponent extends AndroidInjector<CategoryListActivity> {
  abstract class Builder extends AndroidInjector.Builder<CategoryListActivity> {
  }
}
