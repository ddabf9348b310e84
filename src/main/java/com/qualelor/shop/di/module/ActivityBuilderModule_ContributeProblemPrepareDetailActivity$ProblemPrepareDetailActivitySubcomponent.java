package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.preparing.activity.ProblemPrepareDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ProblemPrepareDetailActivity; its Builder receives the activity instance before
 * build() is called.
 */
public interface ActivityBuilderModule_ContributeProblemPrepareDetailActivity$ProblemPrepareDetailActivitySubcomponent extends AndroidInjector<ProblemPrepareDetailActivity> {
  abstract class Builder extends AndroidInjector.Builder<ProblemPrepareDetailActivity> {
  }
}
