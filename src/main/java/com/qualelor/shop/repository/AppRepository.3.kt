package com.qualelor.shop.repository

import arrow.core.Either
import com.qualelor.shop.bean.ResponseAuth
import com.qualelor.shop.bean.listing.Listing
import com.qualelor.shop.bean.listing.ListingDetail
import com.qualelor.shop.network.AhaAPI
import com.qualelor.shop.network.base.BaseRepository
import com.qualelor.shop.network.base.Status
import javax.inject.Singleton
import okhttp3.MultipartBody

/**
 * Wraps each AhaAPI call and maps every outcome to Either. Right holds the payload; empty success
 * and failures go through the BaseRepository helpers.
 */
@Singleton
class AppRepository(private val api: AhaAPI) : BaseRepository() {





    suspend fun accountConfirmPhone(confirmationPin :String,
                                    phone: String): Either<Status, ResponseAuth> {
        return try {

            // The field names phone and confirmation_pin are the form keys sent to the server, so
            // they must not be renamed.
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            requestBody.addFormDataPart("phone", phone)
            requestBody.addFormDataPart("confirmation_pin", confirmationPin)
            val requestBodySub = requestBody.build()
            val response = api.changeConfirmPhone(requestBodySub).await()
            when {
                // Only 200 through 208 count as success. The body is null-checked in the same
                // condition, so the !! below cannot throw.
                response.code() in 200..208 && response.body() != null -> {
                    // The response headers are kept in ResponseAuth along with the data and access
                    // token.
                    Either.right(ResponseAuth(response.body()!!.data, response.headers(), response.body()!!.access_token))
                }

                // A 2xx with no body, such as 204, still counts as success, but only the status
                // code can be passed on.
                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                // Codes 400 through 512 are handed to getStatusErrorWithErrorBody so the server's
                // error body can be read. The upper bound goes a little past the common 5xx codes,
                // so 511 and 512 land here too.
                response.code() in 400..512 -> {
                    getStatusErrorWithErrorBody(response.errorBody())

                }
                else -> {
                    // Everything else falls to the generic error. That covers 1xx, 209 through
                    // 399, and anything above 512.
                    getStatusError()
                }
            }
        } catch (e: Exception) {
            // Any exception from building the request, the network call or await() becomes the
            // generic error instead of propagating to the caller.
            getStatusError()

        }
    }
    suspend fun listing(page :Int): Either<Status, Listing> {
        return try {
            // Pending and accepted orders are fetched together in one paged request.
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
    suspend fun prepareListing(page :Int): Either<Status, Listing> {
        return try {
            // This method and the next ones differ only in the status sent; their response
            // handling matches listing.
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

    suspend fun pickupListing(page :Int): Either<Status, Listing> {
        return try {
            val statusList =ArrayList<String>()
            statusList.add("picking_up")
            statusList.add("ready")
            // The list overload sends both statuses, so picking_up and ready orders come back in
            // the same pages.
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
    suspend fun listingDetail(orderId:Int): Either<Status, ListingDetail> {
        return try {
            val response = api.getListingDetail(orderId).await()
            when {
                response.code() in 200..208 && response.body() != null -> {
                    // The body is returned as it is, unlike the list methods, which build a
                    // Listing from data and meta.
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



}
