/*
 * Supplies the API interface to Dagger. Each get() first takes a Retrofit from its provider,
 * passes it to NetworkModule's provideApiInterface method, and returns the result. The class keeps
 * no instance between calls, so whether callers share one instance depends on how Dagger wraps
 * this factory.
 */
package com.qualelor.shop.di.module;

import com.qualelor.shop.network.AhaAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_ProvideApiInterface$app_proReleaseFactory implements Factory<AhaAPI> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiInterface$app_proReleaseFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AhaAPI get() {
    AhaAPI provided = module.provideApiInterface$app_proRelease(retrofitProvider.get());
    // A null from the module method throws NullPointerException with this message, so it is never
    // injected.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static NetworkModule_ProvideApiInterface$app_proReleaseFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiInterface$app_proReleaseFactory(module, retrofitProvider);
  }
}
