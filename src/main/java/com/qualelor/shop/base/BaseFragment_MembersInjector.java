package com.qualelor.shop.base;

import android.databinding.ViewDataBinding;

import com.qualelor.shop.di.factory.ViewModelFactory;
import com.qualelor.shop.main.activities.AhaApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the view model factory and the application straight into BaseFragment fields, so those
 * fields must stay non-private and keep these names and types.
 */
public final class BaseFragment_MembersInjector<B extends ViewDataBinding>
    implements MembersInjector<BaseFragment<B>> {
  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  private final Provider<AhaApplication> appProvider;

  public BaseFragment_MembersInjector(
      Provider<ViewModelFactory> mViewModelFactoryProvider, Provider<AhaApplication> appProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.appProvider = appProvider;
  }

  public static <B extends ViewDataBinding> MembersInjector<BaseFragment<B>> create(
      Provider<ViewModelFactory> mViewModelFactoryProvider, Provider<AhaApplication> appProvider) {
    return new BaseFragment_MembersInjector<B>(mViewModelFactoryProvider, appProvider);
  }

  /**
   * The view model factory is set before the application, in field declaration order. Both come
   * from fresh provider calls for each instance.
   */
  @Override
  public void injectMembers(BaseFragment<B> instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectApp(instance, appProvider.get());
  }

  public static <B extends ViewDataBinding> void injectMViewModelFactory(
      BaseFragment<B> instance, ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static <B extends ViewDataBinding> void injectApp(
      BaseFragment<B> instance, AhaApplication app) {
    instance.app = app;
  }
}
