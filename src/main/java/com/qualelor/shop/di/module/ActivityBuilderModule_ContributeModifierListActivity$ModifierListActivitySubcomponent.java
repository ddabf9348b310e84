package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.product.activitites.ModifierListActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ModifierListActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeModifierListActivity$ModifierListActivitySubcomponent extends AndroidInjector<ModifierListActivity> {
  abstract class Builder extends AndroidInjector.Builder<ModifierListActivity> {
  }
}
