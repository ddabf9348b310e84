/*
 * Dagger Android injector for FragmentProblem that fills its injected members; Dagger creates it
 * through the nested abstract builder.
 */
package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.order.fragment.FragmentProblem;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_ContributeFragmentProblem$FragmentProblemSubcomponent extends AndroidInjector<FragmentProblem> {
  abstract class Builder extends AndroidInjector.Builder<FragmentProblem> {
  }
}
