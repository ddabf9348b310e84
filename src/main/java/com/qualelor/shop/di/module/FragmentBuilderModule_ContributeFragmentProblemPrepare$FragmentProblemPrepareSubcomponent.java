/*
 * Dagger Android injector that fills the injected members of a FragmentProblemPrepare, with a
 * nested abstract builder that Dagger uses to create it.
 */
package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.preparing.fragment.FragmentProblemPrepare;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_ContributeFragmentProblemPrepare$FragmentProblemPrepareSubcomponent extends AndroidInjector<FragmentProblemPrepare> {
  abstract class Builder extends AndroidInjector.Builder<FragmentProblemPrepare> {
  }
}
