package com.qualelor.shop.base;

import android.arch.lifecycle.ViewModel;
import android.databinding.ViewDataBinding;

import com.qualelor.shop.di.factory.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the view model factory straight into the BaseActivity field, so that field must stay
 * non-private and keep this name and type. Every activity subclass is injected through it.
 */
public final class BaseActivity_MembersInjector<B extends ViewDataBinding, VM extends ViewModel>
    implements MembersInjector<BaseActivity<B, VM>> {
  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public BaseActivity_MembersInjector(Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static <B extends ViewDataBinding, VM extends ViewModel>
      MembersInjector<BaseActivity<B, VM>> create(
          Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new BaseActivity_MembersInjector<B, VM>(mViewModelFactoryProvider);
  }

  /**
   * The factory comes from a fresh provider call for each instance.
   */
  @Override
  public void injectMembers(BaseActivity<B, VM> instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static <B extends ViewDataBinding, VM extends ViewModel> void injectMViewModelFactory(
      BaseActivity<B, VM> instance, ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
