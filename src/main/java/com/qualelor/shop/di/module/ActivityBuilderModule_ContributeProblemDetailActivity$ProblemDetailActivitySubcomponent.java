package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.order.activity.ProblemDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ProblemDetailActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeProblemDetailActivity$ProblemDetailActivitySubcomponent extends AndroidInjector<ProblemDetailActivity> {
  abstract class Builder extends AndroidInjector.Builder<ProblemDetailActivity> {
  }
}
