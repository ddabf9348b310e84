/*
 * Creates a new AppRepository on each get(), passing it an AppExecutor and the API interface taken
 * from its two providers. It calls a constructor directly, so unlike the module factories there is
 * no null check.
 */
package com.qualelor.shop.repository;

import com.qualelor.shop.network.AhaAPI;
import com.qualelor.shop.utils.executor.AppExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppRepository_Factory implements Factory<AppRepository> {
  private final Provider<AppExecutor> appExecutorProvider;

  private final Provider<AhaAPI> apiProvider;

  public AppRepository_Factory(Provider<AppExecutor> appExecutorProvider,
      Provider<AhaAPI> apiProvider) {
    this.appExecutorProvider = appExecutorProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AppRepository get() {
    return new AppRepository(appExecutorProvider.get(), apiProvider.get());
  }

  public static AppRepository_Factory create(Provider<AppExecutor> appExecutorProvider,
      Provider<AhaAPI> apiProvider) {
    return new AppRepository_Factory(appExecutorProvider, apiProvider);
  }
}
