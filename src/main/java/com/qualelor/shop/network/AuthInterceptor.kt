package com.qualelor.shop.network

import com.qualelor.shop.utils.AppSharePreference
import com.qualelor.shop.utils.UserSharedPreference
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        //device token saved in SharedPrefs
        val device_token = AppSharePreference.getString("device_token", "")
        //accessToken saved in UserSharedPrefs
        val accessToken = UserSharedPreference.getString("user_access_token", "")

        // addHeader appends, so a header already on the request is sent twice. Missing prefs give
        // empty header values.
        val request = chain.request().newBuilder()
            .addHeader("X-Platform", "android")
            .addHeader("X-Device-Token", device_token)
            .addHeader("X-Access-Token", accessToken)
            .build()

        return try {
            // A failure reaches the caller as it is; the request is not sent again.
            chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            // Not resent without the auth headers: that would hide the failure behind another answer
            throw e
        }
    }
}
