package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.product.activitites.MenuListActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for MenuListActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeMenuListActivity$MenuListActivitySubcomponent extends AndroidInjector<MenuListActivity> {
  abstract class Builder extends AndroidInjector.Builder<MenuListActivity> {
  }
}
