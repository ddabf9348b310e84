package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.other.activity.WebViewActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for WebViewActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeWebViewActivity$WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
  abstract class Builder extends AndroidInjector.Builder<WebViewActivity> {
  }
}
