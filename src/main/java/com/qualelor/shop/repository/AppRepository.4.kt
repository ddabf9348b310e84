package com.qualelor.shop.repository

import arrow.core.Either
import com.qualelor.shop.bean.DriverStatus
import com.qualelor.shop.bean.accept.Accept
import com.qualelor.shop.bean.listing.ListingDetail
import com.qualelor.shop.bean.prepare.Prepare
import com.qualelor.shop.bean.ready.Ready
import com.qualelor.shop.network.AhaAPI
import com.qualelor.shop.network.base.BaseRepository
import com.qualelor.shop.network.base.Status
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

// Suspend calls that accept, ready, prepare, like, unlike, reject, delay and pause an order
// and map each HTTP response to an Either result.
@Singleton
class AppRepository @Inject constructor(private val api: AhaAPI) : BaseRepository() {

    suspend fun clickAccept(id: Int): Either<Status, Accept> {
        return try {
                val clickActionResponse: Response<Accept> = api.clickAcceptItem(id).await()
                // Codes 200 through 208 count as success. A body is required here, and the !!
                // below relies on this same condition having seen it non-null.
                if (clickActionResponse.code() in 200..208 && clickActionResponse.body() != null) return Either.right(
                    clickActionResponse.body()!!
                )
                // A success code with no body, such as 204, is reported through getStatusSuccess
                // with the code instead of being forced into an Accept value.
                if (clickActionResponse.code() in 200..208 && clickActionResponse.body() == null) return getStatusSuccess(
                    clickActionResponse.code()
                )
                // Client and server errors up to 512 hand their error body on so the caller can
                // read the server's message. Anything outside both ranges, such as a 3xx, falls
                // through to the generic error below.
                if (clickActionResponse.code() in 400..512) return getStatusErrorWithErrorBody(
                    clickActionResponse.errorBody()
                )
                getStatusError()

        } catch (e: Exception) {
            // Any exception thrown while awaiting or parsing the call ends as the same generic
            // error. The caller cannot tell a failed connection from an unexpected status.
            getStatusError()
        }
    }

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
     * Uses the same status mapping as clickAccept, keyed by order id rather than item id.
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
     * The reason map is passed to the call unchanged. The result follows the same status mapping
     * as clickAccept.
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
     * Uses the same status mapping as clickAccept. On success the updated ListingDetail is
     * returned.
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
     * Unlike the other calls, this one takes no order id. Only the reason map is sent.
     */
    suspend fun pauseOrder(
        reason: Map<String, String>
    ): Either<Status, String> {
        return try {
                val detailResponse = api.pauseOrder(reason).await()
                // The body is turned into its text form with toString, so the Right holds a String
                // whatever type the call returns.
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

}
