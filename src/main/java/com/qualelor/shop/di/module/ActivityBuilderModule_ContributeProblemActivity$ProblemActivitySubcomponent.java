package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.order.activity.ProblemActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ProblemActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeProblemActivity$ProblemActivitySubcomponent extends AndroidInjector<ProblemActivity> {
  abstract class Builder extends AndroidInjector.Builder<ProblemActivity> {
  }
}
