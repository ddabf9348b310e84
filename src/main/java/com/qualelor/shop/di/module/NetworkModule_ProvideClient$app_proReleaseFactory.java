/*
 * Builds the OkHttpClient for Dagger. Each get() first obtains an AuthInterceptor from its
 * provider, then hands it to NetworkModule's provideClient method, so the client is built around
 * that interceptor. Nothing is cached here, so each call asks the provider again.
 */
package com.qualelor.shop.di.module;

import com.qualelor.shop.network.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_ProvideClient$app_proReleaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public NetworkModule_ProvideClient$app_proReleaseFactory(NetworkModule module,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is resolved before the module method runs, so a failure to build it surfaces
    // here and no client is created.
    OkHttpClient provided = module.provideClient$app_proRelease(authInterceptorProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static NetworkModule_ProvideClient$app_proReleaseFactory create(NetworkModule module,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new NetworkModule_ProvideClient$app_proReleaseFactory(module, authInterceptorProvider);
  }
}
