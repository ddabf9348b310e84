/*
 * Makes a MainViewModel for Dagger each time get() is called, building a new instance around
 * whatever repository the held provider returns at that moment.
 */
package com.qualelor.shop.viewmodel;

import com.qualelor.shop.repository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public MainViewModel_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // The repository is requested here, not in the constructor, so it is resolved only when a view
    // model is needed.
    return new MainViewModel(repositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<AppRepository> repositoryProvider) {
    return new MainViewModel_Factory(repositoryProvider);
  }
}
