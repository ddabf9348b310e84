/*
 * Wraps every backend call of the shop app in a suspend function that builds a multipart form, a
 * path argument or a query map, awaits the `api` call and maps the HTTP result to an Arrow
 * `Either`. A 200–208 response with a body becomes `Right`. A 200–208 response without a body
 * becomes `Left(Status.Success)`. A 400–512 response becomes `Left(Status.Error)`, filled from the
 * JSON error body when there is one. Any other code, and any thrown exception, becomes the generic
 * `Left(Status.Error)`. The private helpers at the top hold that mapping, and every public method
 * goes through them except `registerDevice`, whose left side is plain text. No method keeps state
 * between calls, so each call stands alone and they may be made in any order.
 */
package com.qualelor.shop.repository

import arrow.core.Either
import com.google.gson.Gson
import com.qualelor.shop.bean.Category
import com.qualelor.shop.bean.Device
import com.qualelor.shop.bean.DriverStatus
import com.qualelor.shop.bean.ResponseAuth
import com.qualelor.shop.bean.accept.Accept
import com.qualelor.shop.bean.info.AndroidAppInfo
import com.qualelor.shop.bean.listing.Listing
import com.qualelor.shop.bean.listing.ListingDetail
import com.qualelor.shop.bean.listing.ListingInfo
import com.qualelor.shop.bean.listing_status.ListingStatus
import com.qualelor.shop.bean.prepare.Prepare
import com.qualelor.shop.bean.product.Menu
import com.qualelor.shop.bean.product.Modifier
import com.qualelor.shop.bean.product.Product
import com.qualelor.shop.bean.product.ResponseCategory
import com.qualelor.shop.bean.product.ResponseModifier
import com.qualelor.shop.bean.product.ResponseProduct
import com.qualelor.shop.bean.ready.Ready
import com.qualelor.shop.network.AhaAPI
import com.qualelor.shop.network.base.BaseRepository
import com.qualelor.shop.network.base.InfoResponse
import com.qualelor.shop.network.base.Status
import com.qualelor.shop.utils.executor.AppExecutor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provided as a single injected instance; `api` is the only thing the methods talk to, and
 * `appExecutor` is only exposed as a public property here, not used by any method in this class.
 */
@Singleton
class AppRepository @Inject constructor(
    val appExecutor: AppExecutor,
    private val api: AhaAPI
) : BaseRepository() {

    /**
     * Puts a success status on the left side, so `Left` here does not always mean failure; callers
     * must check whether the `Status` is `Success` or `Error`. The type parameter lets one helper
     * fit every method's `Right` type. Example: a 204 with no body yields `Left(Status.Success)`
     * carrying code 204 and an empty message.
     */
    private fun <T> getStatusSuccess(code: Int): Either<Status, T> {
        return Either.left(Status.Success(InfoResponse(code, "").toAppDomain()))
    }

    /**
     * Used for 400–512 responses: the error body is parsed into an `InfoResponse` by
     * `parseResponseInfo` and converted to the app-level info carried by `Status.Error`.
     */
    private fun <T> getStatusErrorWithErrorBody(error: ResponseBody?): Either<Status, T> {
        return Either.left(Status.Error(parseResponseInfo(error).toAppDomain()))
    }

    /**
     * The catch-all failure: a default `InfoResponse` with no server details, used for exceptions
     * and for codes outside both handled ranges.
     */
    private fun <T> getStatusError(): Either<Status, T> {
        return Either.left(Status.Error(InfoResponse().toAppDomain()))
    }

    /**
     * Parses the body only when its content type mentions JSON; otherwise, or if Gson fails, a
     * default `InfoResponse` is returned. Calling `string()` reads the OkHttp body stream, so the
     * error body cannot be read again afterwards.
     */
    private fun parseResponseInfo(error: ResponseBody?): InfoResponse {
        // With a null body `error?.contentType()` is null and `toString()` gives the text "null",
        // which fails the check; a type such as "application/json; charset=utf-8" passes because
        // `contains` is used rather than equality.
        return if (error?.contentType().toString().contains("application/json")) {
            try {
                Gson().fromJson(
                    error?.string(),
                    InfoResponse::class.java
                )
            } catch (e: Exception) {
                // Malformed JSON or a read failure is swallowed here, so the caller still gets a
                // `Status.Error`, just without server-supplied details.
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
        // Unlike the other methods, the left side is a plain `String`: either the server's error
        // body text or the exception's `toString()`, not a `Status`.
        return try {
            // The form carries six text fields; their order does not matter to the multipart
            // encoding, only the field names do.
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addFormDataPart("uuid", uuid)
                .addFormDataPart("os", os)
                .addFormDataPart("os_version", osVersion)
                .addFormDataPart("model", model)
                .addFormDataPart("vendor", vendor)
                .addFormDataPart("app_id", appId)
            val body = builder.build()

            // Suspends until the call completes; network failures surface as exceptions and land
            // in the catch below.
            val response = api.registerDevice(body).await()
            // Only 200–208 counts as success; every other code, including redirects and 5xx, takes
            // the error-body branch. Both `!!` calls throw if the expected body is absent, and
            // that exception is returned as text by the catch.
            when (response.code()) {
                in 200..208 -> {
                    Either.right(response.body()!!)
                }
                else -> {
                    Either.left(response.errorBody()!!.string())
                }
            }
        } catch (e: Exception) {
            // `toString()` gives the exception class name plus its message, for example a
            // connection failure's class and host text.
            Either.left(e.toString())
        }
    }

    //更新token
    suspend fun updateToken(token: String): Either<Status, String> {
        // Sends the push token as a single form field; the right side is the body's `toString()`
        // rather than a parsed object.
        return try {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addFormDataPart("push_token", token)
            val body = builder.build()
            val response = api.updateToken(body).await()

            // Codes 209–399 and anything above 512 match neither range and fall through to the
            // generic error.
            when (response.code()) {
                in 200..208 -> if (response.body() == null) {
                    getStatusSuccess(response.code())
                } else {
                    // The body is turned into text with `toString()`, so its form depends on the
                    // body type the `api` declares.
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
        // The `when` branches are checked top to bottom: a 2xx with a body, then a 2xx without
        // one, then the 400–512 errors, then everything else.
        return try {
            val response = api.getAppInfo().await()

            when {
                // `body()` is read again inside the branch; the `?: AndroidAppInfo()` fallback is
                // only taken if that second read returns null.
                response.code() in 200..208 && response.body() != null -> Either.right(response.body() ?: AndroidAppInfo())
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
        // Sends only the phone number; on success the result is built the same way as in `logIn`,
        // from the body's `data` and `access_token` plus the response headers.
        return try {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addFormDataPart("phone", phone)

            val body = builder.build()

            val response = api.forgotPassword(body).await()

            when (response.code()) {
                in 200..208 -> if (response.body() == null) {
                    getStatusSuccess(response.code())
                } else {
                    // Inside `run`, `data` and `access_token` resolve to properties of the
                    // response body, while `headers()` comes from the outer `response`.
                    response.body()!!.run {
                        val responseHeaders = response.headers()
                        Either.right(
                            ResponseAuth(
                                data,
                                responseHeaders,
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
            // `run` returns its last expression, and `addFormDataPart` returns the builder itself,
            // so the block yields the builder and `.build()` applies to it.
            MultipartBody.Builder().setType(MultipartBody.FORM).run {
                addFormDataPart("phone", phone)
                addFormDataPart("password", password)
                addFormDataPart("app_id", appId)
            }.build().run {
                // Here `this` is the built `MultipartBody`, passed as the login form.
                val response = api.loginCoroutine(this).await()
                when (response.code()) {
                    in 200..208 -> if (response.body() == null) {
                        getStatusSuccess(response.code())
                    } else {
                        // The `ResponseAuth` bundles the body's `data`, all response headers and
                        // the body's `access_token`, so callers get the headers and the token
                        // together.
                        response.body()!!.run {
                            val responseHeaders = response.headers()
                            Either.right(
                                ResponseAuth(
                                    data,
                                    responseHeaders,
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

    /**
     * Sends no body; a 2xx with content returns its `toString()`, and a 2xx without content
     * returns `Left(Status.Success)`.
     */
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

    // Account update requests (profile picture upload, name, gender, email, password and phone).
    // Each request sends a multipart form and maps the HTTP response to an Either.
    suspend fun uploadProfile(file: File): Either<Status, ResponseAuth> {
        // Two separate `try` blocks: this one covers building the form and the network call, and
        // returns the generic error early; the second covers reading and mapping the response.
        val response = try {
            val requestBody: MultipartBody.Builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            // The avatar part sends the file under its own file name, always labelled `image/png`
            // whatever its real format. The file is streamed when the request is written, so an
            // unreadable file fails during the call and lands in the catch.
            requestBody.addFormDataPart(
                "avatar", file.name, RequestBody.create(
                    MediaType.parse(
                        "image/png"
                    ), file
                )
            )
            api.updateAccount(requestBody.build()).await()
        } catch (e: Exception) {
            // `return` inside the catch exits the whole method, so `response` below is always a
            // completed response.
            return getStatusError()
        }
        // A failure while reading the body or its fields is caught here and reported as the
        // generic error instead of crashing.
        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    val data = response.body()!!.data
                    val responseHeaders = response.headers()
                    val token = response.body()!!.access_token
                    // The same triple as in `logIn`: the body's `data`, the response headers and
                    // the body's `access_token`.
                    Either.right(ResponseAuth(data, responseHeaders, token))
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
     * Shares the `updateAccount` endpoint with the avatar upload but sends only the `name` field,
     * so each call changes one account attribute.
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
                    val responseHeaders = response.headers()
                    val token = response.body()!!.access_token
                    Either.right(ResponseAuth(data, responseHeaders, token))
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
     * The gender value is passed through as text with no local validation; the server decides what
     * it accepts.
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
                    val responseHeaders = response.headers()
                    val token = response.body()!!.access_token
                    Either.right(ResponseAuth(data, responseHeaders, token))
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
     * Sends only `email` to `updateAccount`; any format check is left to the server, whose 4xx
     * reply comes back as a parsed `Status.Error`.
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
                    val responseHeaders = response.headers()
                    val token = response.body()!!.access_token
                    Either.right(ResponseAuth(data, responseHeaders, token))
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
     * Sends current, new and confirmation passwords to `changePassword`. No local comparison of
     * `password` with `confirmPassword` is made, so a mismatch only shows up as a server error
     * status.
     */
    suspend fun accountPassword(
        currentPassword: String,
        password: String,
        confirmPassword: String
    ): Either<Status, ResponseAuth> {
        val response = try {
            val requestBody: MultipartBody.Builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            // `addFormDataPart` returns the builder, so the three fields are chained onto the same
            // form.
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
                    val responseHeaders = response.headers()
                    val token = response.body()!!.access_token
                    Either.right(ResponseAuth(data, responseHeaders, token))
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
     * Sends the current password with the new phone under `unconfirmed_phone` to `changePhone`;
     * `accountConfirmPhone` separately sends a `confirmation_pin` with a phone.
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
                    val responseHeaders = response.headers()
                    val token = response.body()!!.access_token
                    Either.right(ResponseAuth(data, responseHeaders, token))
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
     * Uses one `try` around the whole request and response handling, unlike the two-stage account
     * methods above; the result mapping is the same.
     */
    suspend fun accountConfirmPhone(confirmationPin :String,
                                    phone: String): Either<Status, ResponseAuth> {
        return try {

            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            requestBody.addFormDataPart("phone", phone)
            requestBody.addFormDataPart("confirmation_pin", confirmationPin)
            val requestBodySub = requestBody.build()
            val response = api.changeConfirmPhone(requestBodySub).await()
            when {
                response.code() in 200..208 && response.body() != null -> {
                    // `body()` is read twice, for `data` and for `access_token`, while `headers()`
                    // comes from the response itself.
                    Either.right(ResponseAuth(response.body()!!.data, response.headers(), response.body()!!.access_token))
                }

                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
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
    /**
     * Requests one page of orders in either the "pending" or the "accepted" status; the `Listing`
     * keeps the page's `data` and its `meta`.
     */
    suspend fun listing(page :Int): Either<Status, Listing> {
        return try {
            // The two status strings and the page number are positional arguments, so their order
            // must match the `api` method's parameters.
            val response = api.getListingPendingAndAccepted("pending","accepted",page).await()
            when {
                response.code() in 200..208 && response.body() != null -> {
                    Either.right(Listing(
                        response.body()!!.data,
                        response.body()!!.meta
                    ))
                }

                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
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
    /**
     * Same page mapping as `listing`, but for the single status "preparing".
     */
    suspend fun prepareListing(page :Int): Either<Status, Listing> {
        return try {
            val response = api.getSingleStatusListing("preparing",page).await()
            when {
                response.code() in 200..208 && response.body() != null -> {
                    Either.right(Listing(
                        response.body()!!.data,
                        response.body()!!.meta
                    ))
                }

                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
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
    /**
     * Upcoming orders are requested with the status value "schedule".
     */
    suspend fun upcomingListing(page :Int): Either<Status, Listing> {
        return try {
            val response = api.getSingleStatusListing("schedule",page).await()
            when {
                response.code() in 200..208 && response.body() != null -> {
                    Either.right(Listing(
                        response.body()!!.data,
                        response.body()!!.meta
                    ))
                }

                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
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

    /**
     * Pickup covers two statuses at once, so it passes a list to the `getSingleStatusListing`
     * overload that takes one instead of a single string.
     */
    suspend fun pickupListing(page :Int): Either<Status, Listing> {
        return try {
            // The order of "picking_up" and "ready" in the list is the order they are sent in.
            val statusList =ArrayList<String>()
            statusList.add("picking_up")
            statusList.add("ready")
            val response = api.getSingleStatusListing(statusList,page).await()
            when {
                response.code() in 200..208 && response.body() != null -> {
                    Either.right(Listing(
                        response.body()!!.data,
                        response.body()!!.meta
                    ))
                }

                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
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
    /**
     * History is the single status "completed", paged like the other listings.
     */
    suspend fun historyListing(page :Int): Either<Status, Listing> {
        return try {
            val response = api.getSingleStatusListing("completed",page).await()
            when {
                response.code() in 200..208 && response.body() != null -> {
                    Either.right(Listing(
                        response.body()!!.data,
                        response.body()!!.meta
                    ))
                }

                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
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
    /**
     * Fetches one order by id; the body is returned as is, with no rewrapping.
     */
    suspend fun listingDetail(orderId:Int): Either<Status, ListingDetail> {
        return try {
            val response = api.getListingDetail(orderId).await()
            when {
                response.code() in 200..208 && response.body() != null -> {
                    Either.right(response.body()!!)
                }

                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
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

    // Suspend calls that accept, ready, prepare, like, unlike, reject, delay and pause an order
    // and map each HTTP response to an Either result.
    suspend fun clickAccept(id: Int): Either<Status, Accept> {
        // Each check below `return`s as soon as it matches, so at most one result is produced and
        // the final line is reached only for codes outside 200–208 and 400–512.
        return try {
                val clickActionResponse: Response<Accept> = api.clickAcceptItem(id).await()
                if (clickActionResponse.code() in 200..208 && clickActionResponse.body() != null) return Either.right(
                    clickActionResponse.body()!!
                )
                if (clickActionResponse.code() in 200..208 && clickActionResponse.body() == null) return getStatusSuccess(
                    clickActionResponse.code()
                )
                if (clickActionResponse.code() in 400..512) return getStatusErrorWithErrorBody(
                    clickActionResponse.errorBody()
                )
                // Reached for codes such as 3xx or anything above 512.
                getStatusError()

        } catch (e: Exception) {
            getStatusError()
        }
    }

    /**
     * Same early-return mapping as `clickAccept`, for the ready action on order `id`.
     */
    suspend fun clickReady(id: Int): Either<Status, Ready> {
        return try {
                val clickActionResponse: Response<Ready> = api.clickReadyItem(id).await()
                if (clickActionResponse.code() in 200..208 && clickActionResponse.body() != null) return Either.right(
                    clickActionResponse.body()!!
                )
                if (clickActionResponse.code() in 200..208 && clickActionResponse.body() == null) return getStatusSuccess(
                    clickActionResponse.code()
                )
                if (clickActionResponse.code() in 400..512) return getStatusErrorWithErrorBody(
                    clickActionResponse.errorBody()
                )
                getStatusError()

        } catch (e: Exception) {
            getStatusError()
        }
    }

    /**
     * Same mapping for the prepare action; the `Right` value is the `Prepare` body.
     */
    suspend fun clickPrepare(id: Int): Either<Status, Prepare> {
        return try {
                val clickActionResponse: Response<Prepare> = api.clickPrepareItem(id).await()
                if (clickActionResponse.code() in 200..208 && clickActionResponse.body() != null) return Either.right(
                    clickActionResponse.body()!!
                )
                if (clickActionResponse.code() in 200..208 && clickActionResponse.body() == null) return getStatusSuccess(
                    clickActionResponse.code()
                )
                if (clickActionResponse.code() in 400..512) return getStatusErrorWithErrorBody(
                    clickActionResponse.errorBody()
                )
                getStatusError()

        } catch (e: Exception) {
            getStatusError()
        }
    }

    /**
     * Like and unlike both return a `DriverStatus` for the given order id and use the same status
     * mapping.
     */
    suspend fun likeDriver(orderId: Int): Either<Status, DriverStatus> {
        return try {
                val clickActionResponse: Response<DriverStatus> =
                    api.likeDriver(orderId).await()
                if (clickActionResponse.code() in 200..208 && clickActionResponse.body() != null) return Either.right(
                    clickActionResponse.body()!!
                )
                if (clickActionResponse.code() in 200..208 && clickActionResponse.body() == null) return getStatusSuccess(
                    clickActionResponse.code()
                )
                if (clickActionResponse.code() in 400..512) return getStatusErrorWithErrorBody(
                    clickActionResponse.errorBody()
                )
                getStatusError()

        } catch (e: Exception) {
            getStatusError()
        }
    }

    /**
     * Mirror of `likeDriver` against the unlike endpoint.
     */
    suspend fun unlikeDriver(orderId: Int): Either<Status, DriverStatus> {
        return try {
                val clickActionResponse: Response<DriverStatus> =
                    api.unlikeDriver(orderId).await()
                if (clickActionResponse.code() in 200..208 && clickActionResponse.body() != null) return Either.right(
                    clickActionResponse.body()!!
                )
                if (clickActionResponse.code() in 200..208 && clickActionResponse.body() == null) return getStatusSuccess(
                    clickActionResponse.code()
                )
                if (clickActionResponse.code() in 400..512) return getStatusErrorWithErrorBody(
                    clickActionResponse.errorBody()
                )
                getStatusError()

        } catch (e: Exception) {
            getStatusError()
        }
    }

    /**
     * `reason` is passed to the `api` unchanged as a key–value map; on success the updated
     * `ListingDetail` is returned.
     */
    suspend fun rejectOrder(
        orderId: Int,
        reason: Map<String, String>
    ): Either<Status, ListingDetail> {
        return try {
                val clickActionResponse: Response<ListingDetail> =
                    api.rejectOrder(orderId, reason).await()
                if (clickActionResponse.code() in 200..208 && clickActionResponse.body() != null) return Either.right(
                    clickActionResponse.body()!!
                )
                if (clickActionResponse.code() in 200..208 && clickActionResponse.body() == null) return getStatusSuccess(
                    clickActionResponse.code()
                )
                if (clickActionResponse.code() in 400..512) return getStatusErrorWithErrorBody(
                    clickActionResponse.errorBody()
                )
                getStatusError()

        } catch (e: Exception) {
            getStatusError()
        }
    }

    /**
     * Like `rejectOrder`, a reason map goes with the order id, and the response is the order's
     * `ListingDetail`.
     */
    suspend fun delayOrder(
        orderId: Int,
        reason: Map<String, String>
    ): Either<Status, ListingDetail> {
        return try {
                val detailResponse: Response<ListingDetail> = api.delay(
                    orderId,
                    reason
                ).await()
                if (detailResponse.code() in 200..208 && detailResponse.body() != null) return Either.right(
                    detailResponse.body()!!
                )
                if (detailResponse.code() in 200..208 && detailResponse.body() == null) return getStatusSuccess(
                    detailResponse.code()
                )
                if (detailResponse.code() in 400..512) return getStatusErrorWithErrorBody(
                    detailResponse.errorBody()
                )
                getStatusError()

        } catch (e: Exception) {
            getStatusError()
        }
    }

    /**
     * Takes no order id, only the reason map; a 2xx body is returned as its `toString()` text.
     */
    suspend fun pauseOrder(
        reason: Map<String, String>
    ): Either<Status, String> {
        return try {
                val detailResponse = api.pauseOrder(reason).await()
                if (detailResponse.code() in 200..208 && detailResponse.body() != null) return Either.right(
                    detailResponse.body()!!.toString()
                )
                if (detailResponse.code() in 200..208 && detailResponse.body() == null) return getStatusSuccess(
                    detailResponse.code()
                )
                if (detailResponse.code() in 400..512) return getStatusErrorWithErrorBody(
                    detailResponse.errorBody()
                )
                getStatusError()

        } catch (e: Exception) {
            getStatusError()
        }
    }

    /**
     * Reads code and body once into locals and maps them with a `when` on the code; a 2xx without
     * a body gives `Left(Status.Success)`.
     */
    suspend fun resumeOrder(
    ) : Either<Status, String> {
        return try {
            val response = api.resumeOrder().await()
            val respCode = response.code()
            val respBody = response.body()
            // The `return` inside `try` leaves the method directly; exceptions thrown while
            // mapping still reach the catch.
            return when (respCode) {
                in 200..208 -> {
                    if (respBody != null)
                        Either.right(respBody.toString())
                    else
                        getStatusSuccess(respCode)
                }

                in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())

                else -> getStatusError()
            }
        } catch (exception: Exception) {
            getStatusError()
        }
    }

    /**
     * Same code-first mapping as `resumeOrder`, but the body is returned as the typed
     * `ListingStatus`.
     */
    suspend fun listingStatus(
    ) : Either<Status, ListingStatus> {
        return try {
            val response = api.listingStatus().await()
            val respCode = response.code()
            val respBody = response.body()
            return when (respCode) {
                in 200..208 -> {
                    if (respBody != null)
                        Either.right(respBody)
                    else
                        getStatusSuccess(respCode)
                }

                in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())

                else -> getStatusError()
            }
        } catch (exception: Exception) {
            getStatusError()
        }
    }

    /**
     * An empty category list is still a non-null body, so it becomes `Right(emptyList)`, not a
     * success status.
     */
    suspend fun getCategoriesList(
    ) : Either<Status, List<Category>> {
        return try {
            val response = api.getCategoriesList().await()
            val respCode = response.code()
            val respBody = response.body()
            return when (respCode) {
                in 200..208 -> {
                    if (respBody != null)
                        Either.right(respBody)
                    else
                        getStatusSuccess(respCode)
                }

                in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())

                else -> getStatusError()
            }
        } catch (exception: Exception) {
            getStatusError()
        }
    }

    /**
     * Builds one multipart form with repeated array fields, text fields and image files, then maps
     * the `Product` response like the other code-first methods.
     */
    suspend fun createProduct(
        name: String,
        nameKm: String,
        nameCn: String,
        sku: String,
        price: String,
        category: Int,
        categoryIds: List<Int>,
        modifierIds: List<Int>,
        imageFile: File,
        gallery: List<File>
    ) : Either<Status, Product> {
        // An exception anywhere, including while reading the image files, ends in the generic
        // error.
        return try {
            val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // The `[]` suffix sends repeated parts under the same key; for example, `categoryIds`
            // [3, 7] become two parts `category_id[]`=3 and `category_id[]`=7. An empty list sends
            // no part at all.
            for (item in categoryIds) {
                builder.addFormDataPart("category_id[]", "$item")
            }
            for (item in modifierIds) {
                builder.addFormDataPart("modifier_id[]", "$item")
            }
            // Each gallery file becomes its own `gallery[]` part, labelled `image/png` and named
            // by its file name.
            for (item in gallery) {
                val photoBody = RequestBody.create(MediaType.parse("image/png"), item)
                builder.addFormDataPart("gallery[]", item.name, photoBody)
            }
            builder.addFormDataPart("name", name)
            builder.addFormDataPart("name_km", nameKm)
            builder.addFormDataPart("name_cn", nameCn)
            builder.addFormDataPart("sku", sku)
            builder.addFormDataPart("price", price)
            // `category` goes as `menu_category_id`, separate from the `category_id[]` list above.
            builder.addFormDataPart("menu_category_id", "$category")

            // The main image is always required here; a missing file makes the request throw and
            // the method return the generic error.
            val photoBody = RequestBody.create(MediaType.parse("image/png"), imageFile)
            builder.addFormDataPart("image", imageFile.name, photoBody)

            val requestBody: MultipartBody = builder.build()

            val response = api.createProduct(requestBody).await()
            val respCode = response.code()
            val respBody = response.body()
            return when (respCode) {
                in 200..208 -> {
                    if (respBody != null)
                        Either.right(respBody)
                    else
                        getStatusSuccess(respCode)
                }

                in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())

                else -> getStatusError()
            }
        } catch (exception: Exception) {
            getStatusError()
        }
    }

    /**
     * Same form as `createProduct` plus `gallery_deleted[]` ids and a product id in the call, but
     * the main image is optional and given as a path string.
     */
    suspend fun updateProduct(
        productId: Int,
        name: String,
        nameKm: String,
        nameCn: String,
        sku: String,
        price: String,
        category: Int,
        categoryIds: List<Int>,
        modifierIds: List<Int>,
        imageFile: String,
        gallery: List<File>,
        galleryDeleted: List<Int>
    ) : Either<Status, Product> {
        return try {
            val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for (item in categoryIds) {
                builder.addFormDataPart("category_id[]", "$item")
            }
            for (item in modifierIds) {
                builder.addFormDataPart("modifier_id[]", "$item")
            }
            // Ids of existing gallery images to remove, one `gallery_deleted[]` part each; new
            // files in `gallery` are added in the same request.
            for (item in galleryDeleted) {
                builder.addFormDataPart("gallery_deleted[]", "$item")
            }
            for (item in gallery) {
                val photoBody = RequestBody.create(MediaType.parse("image/png"), item)
                builder.addFormDataPart("gallery[]", item.name, photoBody)
            }
            builder.addFormDataPart("name", name)
            builder.addFormDataPart("name_km", nameKm)
            builder.addFormDataPart("name_cn", nameCn)
            builder.addFormDataPart("sku", sku)
            builder.addFormDataPart("price", price)
            builder.addFormDataPart("menu_category_id", "$category")

            // An empty path keeps the current main image
            if (imageFile != "") {
                val photoBody = RequestBody.create(MediaType.parse("image/png"), File(imageFile))
                builder.addFormDataPart("image", File(imageFile).name, photoBody)
            }

            val requestBody: MultipartBody = builder.build()

            // The product id goes to the `api` separately from the form, so the form itself has no
            // id field.
            val response = api.updateProduct(productId, requestBody).await()
            val respCode = response.code()
            val respBody = response.body()
            return when (respCode) {
                in 200..208 -> {
                    if (respBody != null)
                        Either.right(respBody)
                    else
                        getStatusSuccess(respCode)
                }

                in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())

                else -> getStatusError()
            }
        } catch (exception: Exception) {
            getStatusError()
        }
    }

    // Suspend calls that create, update, delete and list menus and products; each API response
    // is turned into an Either, and any exception becomes the generic error status.
    suspend fun createMenu(name: String, nameKm: String, nameCn: String, days: List<String>, fromTimes: List<String>, toTimes: List<String>): Either<Status, Menu> = kotlin.runCatching {
        // Schedule fields are indexed by list position, so the three lists are expected to line
        // up: with days ["mon","tue"], fromTimes ["08:00","09:00"] and toTimes ["12:00","13:00"],
        // entry 1 becomes `schedules[1][day]`=tue, `[from_time]`=09:00, `[to_time]`=13:00. Lengths
        // are not checked, so unequal lists send incomplete entries.
        val partBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        days.forEachIndexed { index, day ->
            partBuilder.addFormDataPart("schedules[$index][day]", day)
        }
        fromTimes.forEachIndexed { index, time ->
            partBuilder.addFormDataPart("schedules[$index][from_time]", time)
        }
        toTimes.forEachIndexed { index, time ->
            partBuilder.addFormDataPart("schedules[$index][to_time]", time)
        }
        partBuilder.addFormDataPart("name", name)
        partBuilder.addFormDataPart("name_km", nameKm)
        partBuilder.addFormDataPart("name_cn", nameCn)
        val requestBody = partBuilder.build()

        // The whole body runs inside `runCatching`; any `Exception` is turned into the generic
        // error by `getOrElse`, while other `Throwable`s are rethrown.
        val response = api.createMenu(requestBody).await()
        // The result is a 2xx with a body → `Right`, a 2xx without one → `Left(Status.Success)`,
        // 400–512 → the parsed error, anything else → the generic error. The `as` cast gives the
        // `when` the method's declared type.
        when (response.code()) {
            in 200..208 -> if (response.body() != null) Either.right(response.body()!!) else {if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()}
            else -> if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()
        } as Either<Status, Menu>
    }.getOrElse { if (it is Exception) getStatusError() else throw it }

    /**
     * Same schedule form as `createMenu`, with `menuId` passed to the `api` separately.
     */
    suspend fun updateMenu(menuId: Int, name: String, nameKm: String, nameCn: String, days: List<String>, fromTimes: List<String>, toTimes: List<String>): Either<Status, Menu> = kotlin.runCatching {
        val partBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        days.forEachIndexed { index, day ->
            partBuilder.addFormDataPart("schedules[$index][day]", day)
        }
        fromTimes.forEachIndexed { index, time ->
            partBuilder.addFormDataPart("schedules[$index][from_time]", time)
        }
        toTimes.forEachIndexed { index, time ->
            partBuilder.addFormDataPart("schedules[$index][to_time]", time)
        }
        partBuilder.addFormDataPart("name", name)
        partBuilder.addFormDataPart("name_km", nameKm)
        partBuilder.addFormDataPart("name_cn", nameCn)
        val requestBody = partBuilder.build()

        // The same `runCatching` wrapper turns exceptions from this call into the generic error.
        val response = api.updateMenu(menuId, requestBody).await()
        when (response.code()) {
            in 200..208 -> if (response.body() != null) Either.right(response.body()) else {if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()}
            else -> if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()
        } as Either<Status, Menu>
    }.getOrElse { if (it is Exception) getStatusError() else throw it }

    /**
     * Only the id is sent; a 2xx body is returned as a `Product`.
     */
    suspend fun deleteProduct(id: Int): Either<Status, Product> = kotlin.runCatching {
        val response = api.deleteProduct(id).await()
        when (response.code()) {
            in 200..208 -> if (response.body() != null) Either.right(response.body()) else {if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()}
            else -> if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()
        } as Either<Status, Product>
    }.getOrElse { if (it is Exception) getStatusError() else throw it }

    /**
     * Uses the same `runCatching` wrapper as the other menu calls; on success the body is typed as
     * `Product`.
     */
    suspend fun deleteMenu(id: Int): Either<Status, Product> = kotlin.runCatching {
        val response = api.deleteMenu(id).await()
        when (response.code()) {
            in 200..208 -> if (response.body() != null) Either.right(response.body()) else {if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusError() else getStatusError()}
            else -> if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusError() else getStatusError()
        } as Either<Status, Product>
    }.getOrElse { if (it is Exception) getStatusError() else throw it }

    /**
     * Both the menu id and the category id go to the `api`, and the result is typed as `Product`.
     */
    suspend fun deleteCategory(menuId: Int, categoryId: Int): Either<Status, Product> = kotlin.runCatching {
        val response = api.deleteCategory(menuId, categoryId).await()
        when (response.code()) {
            in 200..208 -> if (response.body() != null) Either.right(response.body()) else {if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()}
            else -> if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()
        } as Either<Status, Product>
    }.getOrElse { if (it is Exception) getStatusError() else throw it }

    /**
     * A 2xx with an empty list body gives `Right(emptyList)`, while a missing body gives a success
     * status.
     */
    suspend fun getMenuList(): Either<Status, List<Menu>> = kotlin.runCatching {
        val response = api.getMenus().await()
        when (response.code()) {
            in 200..208 -> if (response.body() != null) Either.right(response.body()) else {if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()}
            else -> if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()
        } as Either<Status, List<Menu>>
    }.getOrElse { if (it is Exception) getStatusError() else throw it }

    /**
     * Modifier API
     * */
    suspend fun getModifierList(productId: Int, query: String, page: Int): Either<Status, ResponseModifier> {
        return try {
            // The query map becomes the request parameters; the page number is sent as text.
            val fields = mutableMapOf<String, String>()
            fields["page"] = page.toString()
            // `q` is always sent, even when the query is blank.
            fields["q"] = query
            // A `productId` of 0 means no product filter: for example, (0, "size", 2) sends
            // `page`=2 and `q`=size only, while (15, "size", 2) also sends `product_id`=15.
            if (productId != 0) {
                fields["product_id"] = productId.toString()
            }

            val response = api.getModifiers(fields).await()
            when {
                response.code() in 200..208 && response.body() != null -> Either.right(response.body()!!)
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (exc: Exception) {
            getStatusError()
        }
    }

    /**
     * Deletes by id; a 2xx body is returned as the `Modifier` it describes.
     */
    suspend fun deleteModifier(modifierId: Int): Either<Status, Modifier> {
        return try {
            val response = api.deleteModifier(modifierId).await()
            when {
                response.code() in 200..208 && response.body() != null -> Either.right(response.body()!!)
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (exc: Exception) {
            getStatusError()
        }
    }

    /**
     * Product API
     * */
    suspend fun getCategoryListByMenu(menuId: Int): Either<Status, ResponseCategory> {
        // Fetches categories for one menu; a null-body 2xx becomes `Left(Status.Success)`.
        return try {
            val response = api.getCategoryByMenu(menuId).await()
            when {
                response.code() in 200..208 && response.body() != null -> Either.right(response.body()!!)
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (exc: Exception) {
            getStatusError()
        }
    }

    /**
     * Category id and page go to the `api` positionally; paging is left to the server's response.
     */
    suspend fun getProductByCategory(categoryId: Int, page: Int): Either<Status, ResponseProduct> {
        return try {
            val response = api.getProductByCategory(categoryId, page).await()
            when {
                response.code() in 200..208 && response.body() != null -> Either.right(response.body()!!)
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (exc: Exception) {
            getStatusError()
        }
    }

    /**
     * `query` is passed through unchanged, with no trimming or encoding done here.
     */
    suspend fun getProducts(query: String): Either<Status, ResponseProduct> {
        return try {
            val response = api.getProducts(query).await()
            when {
                response.code() in 200..208 && response.body() != null -> Either.right(response.body()!!)
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (exc: Exception) {
            getStatusError()
        }
    }

    /**
     * Sends the product id and availability as form text; for example, (42, 0) sends
     * `product_id`=42 and `availability`=0.
     */
    suspend fun updateProductStatus(productId: Int, availability: Int):
            Either<Status, Product> {
        return try {
            val formData = MultipartBody.Builder().setType(MultipartBody.FORM)
            formData.addFormDataPart("product_id", productId.toString())
            formData.addFormDataPart("availability", availability.toString())

            val finalData = formData.build()
            val response = api.updateProductStatus(finalData).await()
            when {
                response.code() in 200..208 && response.body() != null -> Either.right(response.body()!!)
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (exc: Exception) {
            getStatusError()
        }
    }

    /**
     * The request parameters are passed through as a map together with the menu id; the result is
     * the created `Category`.
     */
    suspend fun createGroup(menuId: Int, requestParams: Map<String, String>): Either<Status, Category> {
        return try {
            val response = api.createGroup(menuId, requestParams).await()
            when {
                response.code() in 200..208 && response.body() != null -> Either.right(response.body()!!)
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (exc: Exception) {
            getStatusError()
        }
    }

    /**
     * Two-stage like the account methods: the first `try` covers only the call and returns early
     * on failure.
     */
    suspend fun updateGroup(
        id: Int, level: Int, fields: Map<String, String>
    ): Either<Status, Category> {
        val response = try {
            api.updateGroup(id, level, fields).await()
        } catch (e: Exception) {
            return getStatusError()
        }
        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    // The branch condition already checked that the body is non-null; the `?:
                    // throw` only fires if a second read gives null, and the catch turns that into
                    // the generic error.
                    Either.right(response.body() ?: throw NullPointerException())
                }
                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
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

    /**
     * Item names and fees go in parallel indexed fields; the remaining fields are single text
     * parts, with the two integers converted to text.
     */
    suspend fun createModifier(
        name: String,
        nameKm: String,
        nameCn: String,
        requiredMin: String,
        requiredMax: String,
        isRequired: Int,
        itemSelectedType: Int,
        itemNames: List<String>,
        itemFees: List<String>
    ): Either<Status, Modifier> {
        val response = try {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // Index i joins the two lists: names ["Small","Large"] with fees ["0","1.5"] give
            // `items[0][name]`=Small, `items[0][fee]`=0, `items[1][name]`=Large and
            // `items[1][fee]`=1.5. The lengths are not compared.
            for (i in itemNames.indices)
                builder.addFormDataPart("items[$i][name]", itemNames[i])
            for (i in itemFees.indices)
                builder.addFormDataPart("items[$i][fee]", itemFees[i])
            builder.addFormDataPart("name", name)
            builder.addFormDataPart("name_km", nameKm)
            builder.addFormDataPart("name_cn", nameCn)
            builder.addFormDataPart("required_min", requiredMin)
            builder.addFormDataPart("required_max", requiredMax)
            builder.addFormDataPart("is_required", isRequired.toString())
            builder.addFormDataPart("item_selected_type", itemSelectedType.toString())
            // Building the form and awaiting the call share this `try`, so a failure in either
            // returns the generic error early.
            api.createModifier(builder.build()).await()
        } catch (e: Exception) {
            return getStatusError()
        }
        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    Either.right(response.body() ?: throw NullPointerException())
                }
                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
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

    /**
     * Same form as `createModifier` plus `items[i][id]`, with the modifier `id` passed to the
     * `api` separately.
     */
    suspend fun updateModifier(
        id: Int,
        name: String,
        nameKm: String,
        nameCn: String,
        requiredMin: String,
        requiredMax: String,
        isRequired: Int,
        itemSelectedType: Int,
        itemIds: List<String>,
        itemNames: List<String>,
        itemFees: List<String>
    ): Either<Status, Modifier> {
        val response = try {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for (i in itemNames.indices)
                // `itemIds` is indexed by the positions of `itemNames`, so it must have at least
                // as many entries; a shorter list throws an index error, which the catch turns
                // into the generic error.
                builder.addFormDataPart("items[$i][id]", itemIds[i])
            for (i in itemNames.indices)
                builder.addFormDataPart("items[$i][name]", itemNames[i])
            for (i in itemFees.indices)
                builder.addFormDataPart("items[$i][fee]", itemFees[i])
            builder.addFormDataPart("name", name)
            builder.addFormDataPart("name_km", nameKm)
            builder.addFormDataPart("name_cn", nameCn)
            builder.addFormDataPart("required_min", requiredMin)
            builder.addFormDataPart("required_max", requiredMax)
            builder.addFormDataPart("is_required", isRequired.toString())
            builder.addFormDataPart("item_selected_type", itemSelectedType.toString())
            api.updateModifier(id, builder.build()).await()
        } catch (e: Exception) {
            return getStatusError()
        }
        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    Either.right(response.body() ?: throw NullPointerException())
                }
                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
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

    /**
     * The body arrives as a raw `ResponseBody` and is parsed into `ListingInfo` with Gson here
     * rather than by the `api` layer.
     */
    suspend fun listingInfo(): Either<Status, ListingInfo> {
        val response = try {
            api.listingInfo().await()
        } catch (e: Exception) {
            return getStatusError()
        }

        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    // `string()` reads the whole body once; a parse failure in the next line is
                    // caught and reported as the generic error.
                    val json = response.body()?.string() ?: throw NullPointerException()
                    val bean: ListingInfo = Gson().fromJson(json, ListingInfo::class.java)
                    Either.right(bean)
                }
                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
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

    /**
     * Returns the raw body text as the `Right` value, without parsing it.
     */
    suspend fun listingApprovedRequest(): Either<Status, String> {
        val response = try {
            api.listingApprovedRequest().await()
        } catch (e: Exception) {
            return getStatusError()
        }

        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    Either.right(response.body()?.string() ?: throw NullPointerException())
                }
                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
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

    /**
     * Sends the coordinates as decimal text; for example, lat 11.5564 becomes "11.5564". A 2xx
     * body is returned as raw text.
     */
    suspend fun updateStoreLocation(
        lat: Double,
        lng: Double
    ): Either<Status, String> {
        val response = try {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addFormDataPart("lat", lat.toString())
            // The longitude is sent under the key `long`, not `lng`.
            builder.addFormDataPart("long", lng.toString())
            api.updateStoreLocation(builder.build()).await()
        } catch (e: Exception) {
            return getStatusError()
        }

        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    Either.right(response.body()?.string() ?: throw NullPointerException())
                }
                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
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
