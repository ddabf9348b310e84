package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.order.activity.OrderDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for OrderDetailActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeOrderDetailActivity$OrderDetailActivitySubcomponent extends AndroidInjector<OrderDetailActivity> {
  abstract class Builder extends AndroidInjector.Builder<OrderDetailActivity> {
  }
}
