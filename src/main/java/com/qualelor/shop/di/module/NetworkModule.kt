/*
 * Provides the networking singletons as a chain: the AuthInterceptor goes into the OkHttpClient,
 * and that client together with the Gson converter builds the Retrofit instance that creates the
 * AhaAPI implementation. It also supplies the AppExecutor.
 */
package com.qualelor.shop.di.module

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.qualelor.shop.network.AhaAPI
import com.qualelor.shop.network.AuthInterceptor
import com.qualelor.shop.utils.MainThreadExecutor
import com.qualelor.shop.utils.executor.AppExecutor
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Provides
    @Singleton
    internal fun provideApiInterface(retrofit: Retrofit): AhaAPI {
        return retrofit.create(AhaAPI::class.java)
    }

    @Provides
    @Singleton
    internal fun provideRetrofit(client: OkHttpClient, gson: Converter.Factory): Retrofit {
        // The base URL comes from the system property shop.api.url, with the default used when it
        // is unset, and the two call adapters let API methods return coroutine or RxJava 2 types.
        return Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("shop.api.url", "https://api.shop-backend.example/"))
                .addConverterFactory(gson)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    @Provides
    @Singleton
    internal fun provideConvertor(): Converter.Factory  {
        return GsonConverterFactory.create()
    }

    @Provides
    @Singleton
    internal fun provideClient(authInterceptor: AuthInterceptor): OkHttpClient {
        // Connect, read and write each time out after 15 seconds, and the interceptor is added so
        // it sees every request made through this client.
        return OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(authInterceptor)
                .build()
    }

    @Provides
    @Singleton
    internal fun provideAppExecutor(): AppExecutor {
        // The single-thread executor runs background tasks one at a time, in the order they are
        // submitted.
        return AppExecutor(Executors.newSingleThreadExecutor(), MainThreadExecutor())
    }

    @Provides
    @Singleton
    internal fun provideAuth(): AuthInterceptor {
        return AuthInterceptor()
    }
}
