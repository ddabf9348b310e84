/*
 * Supplies Retrofit's Converter.Factory to Dagger by calling NetworkModule's provideConvertor
 * method on every get(). Retrofit uses that converter to turn request and response bodies into
 * objects and back.
 */
package com.qualelor.shop.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

@SuppressWarnings("unchecked")
public final class NetworkModule_ProvideConvertor$app_proReleaseFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;

  public NetworkModule_ProvideConvertor$app_proReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    Converter.Factory provided = module.provideConvertor$app_proRelease();
    // A null converter throws NullPointerException here with this message, so it is never
    // injected.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static NetworkModule_ProvideConvertor$app_proReleaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideConvertor$app_proReleaseFactory(module);
  }
}
