package com.qualelor.shop.repository

import arrow.core.Either
import com.google.gson.Gson
import com.qualelor.shop.bean.Device
import com.qualelor.shop.bean.ResponseAuth
import com.qualelor.shop.bean.info.AndroidAppInfo
import com.qualelor.shop.network.AhaAPI
import com.qualelor.shop.network.base.BaseRepository
import com.qualelor.shop.network.base.InfoResponse
import com.qualelor.shop.network.base.Status
import com.qualelor.shop.utils.executor.AppExecutor
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Every call returns Either with Status on the left and the payload on the right.
 */
@Singleton
class AppRepository @Inject constructor(
    val appExecutor: AppExecutor,
    private val api: AhaAPI
) : BaseRepository() {

    /**
     * Success without a body is returned on the left side, next to errors, so callers must inspect
     * the Status rather than treat every Left as a failure.
     */
    private fun <T> getStatusSuccess(code: Int): Either<Status, T> {
        return Either.left(Status.Success(InfoResponse(code, "").toAppDomain()))
    }

    private fun <T> getStatusErrorWithErrorBody(error: ResponseBody?): Either<Status, T> {
        return Either.left(Status.Error(parseResponseInfo(error).toAppDomain()))
    }

    private fun <T> getStatusError(): Either<Status, T> {
        return Either.left(Status.Error(InfoResponse().toAppDomain()))
    }

    private fun parseResponseInfo(error: ResponseBody?): InfoResponse {
        // A missing body or content type becomes the text "null" and falls to the default;
        // "contains" also accepts types with parameters such as a charset suffix.
        return if (error?.contentType().toString().contains("application/json")) {
            try {
                // string() consumes the error body, so it can be read only once.
                Gson().fromJson(
                    error?.string(),
                    InfoResponse::class.java
                )
            } catch (e: Exception) {
                // Unreadable or malformed JSON yields a default InfoResponse instead of throwing.
                InfoResponse()
            }
        } else InfoResponse()
    }

    //注册设备
    suspend fun registerDevice(
        uuid: String,
        os: String,
        appId: String,
        osVersion: String,
        model: String,
        vendor: String
    ): Either<String, Device> {
        return try {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addFormDataPart("uuid", uuid)
                .addFormDataPart("os", os)
                .addFormDataPart("os_version", osVersion)
                .addFormDataPart("model", model)
                .addFormDataPart("vendor", vendor)
                .addFormDataPart("app_id", appId)
            val body = builder.build()

            val response = api.registerDevice(body).await()
            // Only 200 to 208 counts as success here, and the error side is a plain String, not a
            // Status.
            when (response.code()) {
                in 200..208 -> {
                    // A null body throws inside the try and comes back as Left with the exception
                    // text.
                    Either.right(response.body()!!)
                }
                else -> {
                    Either.left(response.errorBody()!!.toString())
                }
            }
        } catch (e: Exception) {
            // Network and parsing failures all end here as Left with the exception's text.
            Either.left(e.toString())
        }
    }

    //更新token
    suspend fun updateToken(token: String): Either<Status, String> {
        // Every exception is reduced to a generic error Status, so its cause is not passed on.
        return try {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addFormDataPart("push_token", token)
            val body = builder.build()
            val response = api.updateToken(body).await()

            when (response.code()) {
                in 200..208 -> if (response.body() == null) {
                    getStatusSuccess(response.code())
                } else {
                    Either.right(response.body().toString())
                }
                in 400..512 -> {
                    getStatusErrorWithErrorBody(response.errorBody())
                }
                else -> {
                    getStatusError()
                }
            }
        } catch (e: Exception) {
            getStatusError()
        }
    }

    //获取app信息
    suspend fun getAppInfo(): Either<Status, AndroidAppInfo> {
        return try {
            val response = api.getAppInfo().await()

            when {
                response.code() in 200..208 && response.body() != null -> Either.right(response.body() ?: AndroidAppInfo())
                // A 2xx with no body is reported as a Success status instead of a value.
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> {
                    getStatusError()
                }
            }
        } catch (e: Exception) {
            getStatusError()
        }
    }

    //忘记密码修改
    suspend fun forgetPassword(phone: String): Either<Status, ResponseAuth> {
        return try {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addFormDataPart("phone", phone)

            val body = builder.build()

            val response = api.forgotPassword(body).await()

            when (response.code()) {
                in 200..208 -> if (response.body() == null) {
                    getStatusSuccess(response.code())
                } else {
                    response.body()!!.run {
                        // The response headers are carried into ResponseAuth along with data and
                        // access_token.
                        val sentClientRequest = response.headers()
                        Either.right(
                            ResponseAuth(
                                data,
                                sentClientRequest,
                                access_token
                            )
                        )
                    }

                }
                in 400..512 -> {
                    getStatusErrorWithErrorBody(response.errorBody())
                }
                else -> {
                    getStatusError()
                }
            }
        } catch (e: Exception) {
            getStatusError()
        }
    }

    suspend fun logIn(phone: String, password: String, appId: String):
            Either<Status, ResponseAuth> {
        return try {
            // The last addFormDataPart returns the same builder, so build() runs on the builder
            // holding all three parts.
            MultipartBody.Builder().setType(MultipartBody.FORM).run {
                addFormDataPart("phone", phone)
                addFormDataPart("password", password)
                addFormDataPart("app_id", appId)
            }.build().run {
                // Here "this" is the built MultipartBody.
                val response = api.loginCoroutine(this).await()
                when (response.code()) {
                    in 200..208 -> if (response.body() == null) {
                        getStatusSuccess(response.code())
                    } else {
                        response.body()!!.run {
                            val sentClientRequest = response.headers()
                            Either.right(
                                ResponseAuth(
                                    data,
                                    sentClientRequest,
                                    access_token
                                )
                            )
                        }

                    }
                    in 400..512 -> {
                        getStatusErrorWithErrorBody(response.errorBody())
                    }
                    else -> {
                        getStatusError()
                    }
                }
            }
        } catch (e: Exception) {
            getStatusError()
        }
    }

    suspend fun logout(): Either<Status, String> {
        return try {
            val response = api.logoutCoroutine().await()

            when (response.code()) {
                in 200..208 -> if (response.body() == null) {
                    getStatusSuccess(response.code())
                } else {
                    Either.right(response.body().toString())
                }

                in 400..512 -> {
                    getStatusErrorWithErrorBody(response.errorBody())
                }

                else -> {
                    getStatusError()
                }
            }
        } catch (e: Exception) {
            getStatusError()
        }
    }

}
