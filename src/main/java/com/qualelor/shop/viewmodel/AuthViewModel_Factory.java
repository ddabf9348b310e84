/*
 * Makes an AuthViewModel for Dagger each time get() is called, building a new instance around
 * whatever repository the held provider returns at that moment.
 */
package com.qualelor.shop.viewmodel;

import com.qualelor.shop.repository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public AuthViewModel_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    // The repository is requested here, not in the constructor, so it is resolved only when a view
    // model is needed.
    return new AuthViewModel(repositoryProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AppRepository> repositoryProvider) {
    return new AuthViewModel_Factory(repositoryProvider);
  }
}
