package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.splashscreen.SplashScreenActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for SplashScreenActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeSplashScreenActivity$SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {
  abstract class Builder extends AndroidInjector.Builder<SplashScreenActivity> {
  }
}
