package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.other.activity.SearchLocationActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for SearchLocationActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeSearchLocationActivity$SearchLocationActivitySubcomponent extends AndroidInjector<SearchLocationActivity> {
  abstract class Builder extends AndroidInjector.Builder<SearchLocationActivity> {
  }
}
