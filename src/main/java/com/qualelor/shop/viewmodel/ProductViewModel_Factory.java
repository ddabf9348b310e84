/*
 * Supplies ProductViewModel instances through Dagger's Factory interface, asking the stored
 * AppRepository provider for a repository on every get call.
 */
package com.qualelor.shop.viewmodel;

import com.qualelor.shop.repository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public ProductViewModel_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProductViewModel get() {
    // Each call returns a fresh view model; the repository passed in is whatever the provider
    // yields at that moment.
    return new ProductViewModel(repositoryProvider.get());
  }

  public static ProductViewModel_Factory create(Provider<AppRepository> repositoryProvider) {
    return new ProductViewModel_Factory(repositoryProvider);
  }
}
