/*
 * Assembles the Retrofit instance for Dagger. get() takes an OkHttpClient and then a
 * Converter.Factory from its two providers and passes both to NetworkModule's provideRetrofit
 * method. The result is checked for null and is not kept.
 */
package com.qualelor.shop.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_ProvideRetrofit$app_proReleaseFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory> gsonProvider;

  public NetworkModule_ProvideRetrofit$app_proReleaseFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are resolved on every call, client first. If either dependency cannot be
    // built, the failure surfaces here, before provideRetrofit runs.
    Retrofit provided = module.provideRetrofit$app_proRelease(clientProvider.get(), gsonProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static NetworkModule_ProvideRetrofit$app_proReleaseFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> gsonProvider) {
    return new NetworkModule_ProvideRetrofit$app_proReleaseFactory(module, clientProvider, gsonProvider);
  }
}
