/*
 * Fills the two dispatching injectors of the application class. injectMembers takes one value from
 * each provider and writes it straight into the application's fields, the activity injector first.
 * The static inject methods each do that single assignment and can be called on their own. Because
 * they assign the fields directly, those fields must be visible from this package.
 */
package com.qualelor.shop.main.activities;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AhaApplication_MembersInjector implements MembersInjector<AhaApplication> {
  /**
   * Source of the injector that dispatches Activity injection; it is read once per injectMembers
   * call.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

  /**
   * Source of the injector for support-library Fragments (android.support.v4.app.Fragment, not the
   * platform Fragment).
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public AhaApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.dispatchingActivityInjectorProvider = dispatchingActivityInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<AhaApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new AhaApplication_MembersInjector(dispatchingActivityInjectorProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AhaApplication instance) {
    injectDispatchingActivityInjector(instance, dispatchingActivityInjectorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectDispatchingActivityInjector(AhaApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
    // Plain field write with no null check, so whatever the provider returned is stored as is.
    instance.dispatchingActivityInjector = dispatchingActivityInjector;
  }

  public static void injectFragmentInjector(AhaApplication instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
