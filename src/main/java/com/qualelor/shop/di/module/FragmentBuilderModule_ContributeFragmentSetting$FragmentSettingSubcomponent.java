/*
 * Dagger Android injector for FragmentSetting that fills its injected members; Dagger creates it
 * through the nested abstract builder.
 */
package com.qualelor.shop.di.module;

import com.qualelor.shop.ui.other.fragment.FragmentSetting;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_ContributeFragmentSetting$FragmentSettingSubcomponent extends AndroidInjector<FragmentSetting> {
  abstract class Builder extends AndroidInjector.Builder<FragmentSetting> {
  }
}
