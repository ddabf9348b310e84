/*
 * Dagger Android injector for FragmentPreparing: it fills that fragment's injected members, and
 * its nested abstract builder creates it.
 */
package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.preparing.fragment.FragmentPreparing;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_ContributeFragmentPreparing$FragmentPreparingSubcomponent extends AndroidInjector<FragmentPreparing> {
  abstract class Builder extends AndroidInjector.Builder<FragmentPreparing> {
  }
}
