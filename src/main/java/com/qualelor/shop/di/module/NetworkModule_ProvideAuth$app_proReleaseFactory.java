/*
 * Supplies the AuthInterceptor to Dagger by passing each get() on to NetworkModule's provideAuth
 * method; the static create method builds the factory from the module.
 */
package com.qualelor.shop.di.module;

import com.qualelor.shop.network.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class NetworkModule_ProvideAuth$app_proReleaseFactory implements Factory<AuthInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideAuth$app_proReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AuthInterceptor get() {
    AuthInterceptor provided = module.provideAuth$app_proRelease();
    // A null result fails here with NullPointerException and never reaches code that consumes the
    // interceptor.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static NetworkModule_ProvideAuth$app_proReleaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAuth$app_proReleaseFactory(module);
  }
}
