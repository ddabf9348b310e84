package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.other.activity.FaqActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for FaqActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeFaqActivity$FaqActivitySubcomponent extends AndroidInjector<FaqActivity> {
  abstract class Builder extends AndroidInjector.Builder<FaqActivity> {
  }
}
