package com.qualelor.shop.repository

import arrow.core.Either
import com.qualelor.shop.bean.ResponseAuth
import com.qualelor.shop.network.AhaAPI
import com.qualelor.shop.network.base.BaseRepository
import com.qualelor.shop.network.base.Status
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Account update requests (profile picture upload, name, gender, email, password and phone).
// Each request sends a multipart form and maps the HTTP response to an Either.
@Singleton
class AppRepository @Inject constructor(
    private val api: AhaAPI
) : BaseRepository() {

    /**
     * Sends the file as the "avatar" form part, named after the file. Returns Left on any failure,
     * or Right with the body's data, all response headers and the access token.
     */
    suspend fun uploadProfile(file: File): Either<Status, ResponseAuth> {
        // Any exception while building or sending the request returns early, so no response
        // mapping is attempted.
        val response = try {
            val requestBody: MultipartBody.Builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            // The part is always typed image/png, whatever the file holds.
            requestBody.addFormDataPart(
                "avatar", file.name, RequestBody.create(
                    MediaType.parse(
                        "image/png"
                    ), file
                )
            )
            api.updateAccount(requestBody.build()).await()
        } catch (e: Exception) {
            return getStatusError()
        }
        return try {
            when {
                // Only codes 200 to 208 count as success; 3xx codes and codes above 512 fall
                // through to the generic error. The !! below relies on the null check here.
                response.code() in 200..208 && response.body() != null -> {
                    val data = response.body()!!.data
                    // The whole header set is kept, not only cookie headers.
                    val cookie = response.headers()
                    val token = response.body()!!.access_token
                    Either.right(ResponseAuth(data, cookie, token))
                }
                // A success code with no body yields a status from getStatusSuccess, not a
                // ResponseAuth.
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                // Codes 400 to 512 hand the error body on; any other failing code drops it.
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (throwable: Exception) {
            // Exceptions thrown while reading the response also become the generic error.
            getStatusError()
        }
    }

    /**
     * Sends only the "name" field through updateAccount. The response is mapped the same way as in
     * uploadProfile.
     */
    suspend fun accountName(name: String): Either<Status, ResponseAuth> {
        val response = try {
            val requestBody: MultipartBody.Builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            requestBody.addFormDataPart(
                "name", name
            )
            api.updateAccount(requestBody.build()).await()
        } catch (e: Exception) {
            return getStatusError()
        }
        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    val data = response.body()!!.data
                    val cookie = response.headers()
                    val token = response.body()!!.access_token
                    Either.right(ResponseAuth(data, cookie, token))
                }
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (throwable: Exception) {
            getStatusError()
        }
    }

    /**
     * Sends only the "gender" field through updateAccount, with the same response mapping as
     * uploadProfile.
     */
    suspend fun accountGender(gender: String): Either<Status, ResponseAuth> {
        val response = try {
            val requestBody: MultipartBody.Builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            requestBody.addFormDataPart(
                "gender", gender
            )
            api.updateAccount(requestBody.build()).await()
        } catch (e: Exception) {
            return getStatusError()
        }
        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    val data = response.body()!!.data
                    val cookie = response.headers()
                    val token = response.body()!!.access_token
                    Either.right(ResponseAuth(data, cookie, token))
                }
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (throwable: Exception) {
            getStatusError()
        }
    }

    /**
     * Sends only the "email" field through updateAccount, with the same response mapping as
     * uploadProfile.
     */
    suspend fun accountEmail(email: String): Either<Status, ResponseAuth> {
        val response = try {
            val requestBody: MultipartBody.Builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            requestBody.addFormDataPart(
                "email", email
            )
            api.updateAccount(requestBody.build()).await()
        } catch (e: Exception) {
            return getStatusError()
        }
        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    val data = response.body()!!.data
                    val cookie = response.headers()
                    val token = response.body()!!.access_token
                    Either.right(ResponseAuth(data, cookie, token))
                }
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (throwable: Exception) {
            getStatusError()
        }
    }

    /**
     * Posts all three fields to changePassword rather than updateAccount. Whether password and
     * confirmPassword match is not checked here.
     */
    suspend fun accountPassword(
        currentPassword: String,
        password: String,
        confirmPassword: String
    ): Either<Status, ResponseAuth> {
        val response = try {
            val requestBody: MultipartBody.Builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            requestBody.addFormDataPart(
                "current_password", currentPassword
            ).addFormDataPart(
                "password", password
            ).addFormDataPart(
                "confirm_password", confirmPassword
            )
            api.changePassword(requestBody.build()).await()
        } catch (e: Exception) {
            return getStatusError()
        }
        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    val data = response.body()!!.data
                    val cookie = response.headers()
                    val token = response.body()!!.access_token
                    Either.right(ResponseAuth(data, cookie, token))
                }
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (throwable: Exception) {
            getStatusError()
        }
    }

    /**
     * Posts the current password with the new phone to changePhone. The phone string is sent
     * exactly as given.
     */
    suspend fun accountPhone(
        currentPassword: String,
        unconfirmedPhone: String
    ): Either<Status, ResponseAuth> {
        val response = try {
            val requestBody: MultipartBody.Builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            requestBody.addFormDataPart(
                "current_password", currentPassword
            ).addFormDataPart(
                "unconfirmed_phone", unconfirmedPhone
            )
            api.changePhone(requestBody.build()).await()
        } catch (e: Exception) {
            return getStatusError()
        }
        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    val data = response.body()!!.data
                    val cookie = response.headers()
                    val token = response.body()!!.access_token
                    Either.right(ResponseAuth(data, cookie, token))
                }
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (throwable: Exception) {
            getStatusError()
        }
    }


}
