package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.preparing.activity.ProblemPrepareActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ProblemPrepareActivity; its Builder receives the activity instance before build().
 */
public interface ActivityBuilderModule_ContributeProblemPrepareActivity$ProblemPrepareActivitySubcomponent extends AndroidInjector<ProblemPrepareActivity> {
  abstract class Builder extends AndroidInjector.Builder<ProblemPrepareActivity> {
  }
}
