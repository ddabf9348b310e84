package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.preparing.activity.PreparingDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for PreparingDetailActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributePreparingDetailActivity$PreparingDetailActivitySubcomponent extends AndroidInjector<PreparingDetailActivity> {
  abstract class Builder extends AndroidInjector.Builder<PreparingDetailActivity> {
  }
}
