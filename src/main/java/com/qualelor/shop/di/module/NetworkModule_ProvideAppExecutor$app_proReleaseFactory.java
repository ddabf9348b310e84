/*
 * Supplies an AppExecutor to Dagger by calling NetworkModule's provider method on every get(),
 * keeping nothing between calls.
 */
package com.qualelor.shop.di.module;

import com.qualelor.shop.utils.executor.AppExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class NetworkModule_ProvideAppExecutor$app_proReleaseFactory implements Factory<AppExecutor> {
  private final NetworkModule module;

  public NetworkModule_ProvideAppExecutor$app_proReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AppExecutor get() {
    AppExecutor provided = module.provideAppExecutor$app_proRelease();
    // If the module returns null, this throws NullPointerException with this message, so a null
    // executor is never injected.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static NetworkModule_ProvideAppExecutor$app_proReleaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAppExecutor$app_proReleaseFactory(module);
  }
}
