/*
 * Supplies ListingViewModel instances through Dagger's Factory interface, holding an AppRepository
 * provider that is queried once per get call.
 */
package com.qualelor.shop.viewmodel;

import com.qualelor.shop.repository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingViewModel_Factory implements Factory<ListingViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public ListingViewModel_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListingViewModel get() {
    // Nothing is cached: each call builds a new view model, and whether repositories are shared
    // depends on the provider.
    return new ListingViewModel(repositoryProvider.get());
  }

  public static ListingViewModel_Factory create(Provider<AppRepository> repositoryProvider) {
    return new ListingViewModel_Factory(repositoryProvider);
  }
}
