/*
 * Dagger Android injector that fills the injected members of a FragmentPreparingDetail, created
 * through its nested abstract AndroidInjector.Builder.
 */
package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.preparing.fragment.FragmentPreparingDetail;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_ContributeFragmentPreparingDetail$FragmentPreparingDetailSubcomponent extends AndroidInjector<FragmentPreparingDetail> {
  abstract class Builder extends AndroidInjector.Builder<FragmentPreparingDetail> {
  }
}
