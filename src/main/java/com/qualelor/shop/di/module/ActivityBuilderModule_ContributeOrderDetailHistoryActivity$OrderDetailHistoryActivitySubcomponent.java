package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.orderhistory.activity.OrderDetailHistoryActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for OrderDetailHistoryActivity; its Builder receives the activity instance before
 * build() is called.
 */
public interface ActivityBuilderModule_ContributeOrderDetailHistoryActivity$OrderDetailHistoryActivitySubcomponent extends AndroidInjector<OrderDetailHistoryActivity> {
  abstract class Builder extends AndroidInjector.Builder<OrderDetailHistoryActivity> {
  }
}
