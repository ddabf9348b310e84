package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.order.activity.PauseNewOrderActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for PauseNewOrderActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributePauseNewOrderActivity$PauseNewOrderActivitySubcomponent extends AndroidInjector<PauseNewOrderActivity> {
  abstract class Builder extends AndroidInjector.Builder<PauseNewOrderActivity> {
  }
}
