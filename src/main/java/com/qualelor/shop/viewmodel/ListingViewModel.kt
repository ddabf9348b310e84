/*
 * Connects screen code to AppRepository for order listings, order actions and store settings,
 * pairing each MutableLiveData field with one method that fills it. Each method starts a coroutine
 * through launch from BaseViewModel and awaits one repository call that returns an Either of
 * Status or a payload. It then posts that Either unchanged to its field. Observers read Left for a
 * failure Status and Right for the payload, both from the same field. Each field is written by
 * exactly one method, and nothing enforces an order of calls: calling a method again simply
 * replaces its field's value.
 */
package com.qualelor.shop.viewmodel

import android.arch.lifecycle.MutableLiveData
import arrow.core.Either
import com.qualelor.shop.base.BaseViewModel
import com.qualelor.shop.bean.DriverStatus
import com.qualelor.shop.bean.accept.Accept
import com.qualelor.shop.bean.listing.Listing
import com.qualelor.shop.bean.listing.ListingDetail
import com.qualelor.shop.bean.listing.ListingInfo
import com.qualelor.shop.bean.listing_status.ListingStatus
import com.qualelor.shop.bean.prepare.Prepare
import com.qualelor.shop.bean.ready.Ready
import com.qualelor.shop.network.base.Status
import com.qualelor.shop.repository.AppRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repository is internal, so code in the same module can reach it directly as well as through
 * these methods.
 */
class ListingViewModel @Inject constructor(internal val repository: AppRepository) : BaseViewModel() {

    /**
     * The four paged listing methods pass the page number straight to the repository. Each result
     * replaces the previous value, so a field holds only the latest page, never an accumulated
     * list.
     */
    val eitherListing = MutableLiveData<Either<Status, Listing>>()
    fun getListing(page: Int) {
        launch {
            val result = repository.listing(page)
            // Both branches post the same Either, so observers must check Left or Right
            // themselves. postValue may be called off the main thread and delivers on it; if
            // several posts arrive before delivery, observers see only the last.
            when (result) {
                is Either.Right -> eitherListing.postValue(result)
                is Either.Left -> eitherListing.postValue(result)
            }
        }
    }

    val eitherPrepareListing = MutableLiveData<Either<Status, Listing>>()
    fun getPrepareListing(page: Int) {
        launch {
            val result = repository.prepareListing(page)
            when (result) {
                is Either.Right -> eitherPrepareListing.postValue(result)
                is Either.Left -> eitherPrepareListing.postValue(result)
            }
        }
    }

    val eitherUpcomingListing = MutableLiveData<Either<Status, Listing>>()
    fun getUpcomingListing(page: Int) {
        launch {
            val result = repository.upcomingListing(page)
            when (result) {
                is Either.Right -> eitherUpcomingListing.postValue(result)
                is Either.Left -> eitherUpcomingListing.postValue(result)
            }
        }
    }

    val eitherReadyListing = MutableLiveData<Either<Status, Listing>>()
    /**
     * Pickup results go to eitherReadyListing, so screens that show pickups must observe that
     * field.
     */
    fun getPickupListing(page: Int) {
        launch {
            val result = repository.pickupListing(page)
            when (result) {
                is Either.Right -> eitherReadyListing.postValue(result)
                is Either.Left -> eitherReadyListing.postValue(result)
            }
        }
    }

    val eitherListingDetail = MutableLiveData<Either<Status, ListingDetail>>()
    /**
     * Takes an order id rather than a page and yields a single ListingDetail instead of a Listing.
     */
    fun getListingDetail(orderId: Int) {
        launch {
            val result = repository.listingDetail(orderId)
            when (result) {
                is Either.Right -> eitherListingDetail.postValue(result)
                is Either.Left -> eitherListingDetail.postValue(result)
            }
        }
    }

    val eitherHistoryListing = MutableLiveData<Either<Status, Listing>>()
    fun getHistoryListing(page: Int) {
        launch {
            val result = repository.historyListing(page)
            when (result) {
                is Either.Right -> eitherHistoryListing.postValue(result)
                is Either.Left -> eitherHistoryListing.postValue(result)
            }
        }
    }

    /**
     * Accept, ready and prepare each take an order id and post a different result type on their
     * own field, so a screen needs one observer per action.
     */
    val eitherClickAccept = MutableLiveData<Either<Status, Accept>>()
    fun clickAcceptOrder(id: Int) {
        launch {
            val result = repository.clickAccept(id)
            when (result) {
                is Either.Right -> eitherClickAccept.postValue(result)
                is Either.Left -> eitherClickAccept.postValue(result)
            }
        }
    }

    val eitherReadyOrder = MutableLiveData<Either<Status, Ready>>()
    fun clickReadyOrder(id: Int) {
        launch {
            val result = repository.clickReady(id)
            when (result) {
                is Either.Right -> eitherReadyOrder.postValue(result)
                is Either.Left -> eitherReadyOrder.postValue(result)
            }
        }
    }

    val eitherPrepareOrder = MutableLiveData<Either<Status, Prepare>>()
    fun clickPrepareOrder(id: Int) {
        launch {
            val result = repository.clickPrepare(id)
            when (result) {
                is Either.Right -> eitherPrepareOrder.postValue(result)
                is Either.Left -> eitherPrepareOrder.postValue(result)
            }
        }
    }

    /**
     * Like and unlike write separate fields, so an observer of only one misses the outcome of the
     * other.
     */
    val eitherLikeDriverStatus = MutableLiveData<Either<Status, DriverStatus>>()
    fun likeDriver(id: Int) {
        launch {
            val result = repository.likeDriver(id)
            when (result) {
                is Either.Right -> eitherLikeDriverStatus.postValue(result)
                is Either.Left -> eitherLikeDriverStatus.postValue(result)
            }
        }
    }

    val eitherUnlikeDriverStatus = MutableLiveData<Either<Status, DriverStatus>>()
    fun unlikeDriver(id: Int) {
        launch {
            val result = repository.unlikeDriver(id)
            when (result) {
                is Either.Right -> eitherUnlikeDriverStatus.postValue(result)
                is Either.Left -> eitherUnlikeDriverStatus.postValue(result)
            }
        }
    }

    /**
     * Reject and delay both return ListingDetail but post to separate fields.
     */
    val eitherReject = MutableLiveData<Either<Status, ListingDetail>>()
    fun rejectOrder(id: Int, reason: String) {
        // The reason is sent as a one-entry map under the key "rejected_reason". Nothing here
        // checks it, so an empty reason is sent as it is.
        val data = mutableMapOf<String,String>()
        data["rejected_reason"] = reason
        launch {
            val result = repository.rejectOrder(id, data)
            when (result) {
                is Either.Right -> eitherReject.postValue(result)
                is Either.Left -> eitherReject.postValue(result)
            }
        }
    }

    val eitherDelay = MutableLiveData<Either<Status, ListingDetail>>()
    fun delayOrder(id: Int, duration: String) {
        // The duration goes under the key "time" without being parsed, so "15" is sent as "15".
        // Pause below uses the same key but sends no order id.
        val data = mutableMapOf<String,String>()
        data["time"] = duration
        launch {
            val result = repository.delayOrder(id, data)
            when (result) {
                is Either.Right -> eitherDelay.postValue(result)
                is Either.Left -> eitherDelay.postValue(result)
            }
        }
    }

    val eitherPause = MutableLiveData<Either<Status, String>>()
    fun pauseOrder(duration: String) {
        val data = mutableMapOf<String,String>()
        data["time"] = duration
        launch {
            val result = repository.pauseOrder(data)
            when (result) {
                is Either.Right -> eitherPause.postValue(result)
                is Either.Left -> eitherPause.postValue(result)
            }
        }
    }

    val eitherResumeOrder = MutableLiveData<Either<Status, String>>()
    /**
     * Takes no arguments, so it applies to the store as a whole rather than to one order, matching
     * pauseOrder.
     */
    fun resumeOrder() {
        launch {
            val result = repository.resumeOrder()
            when (result) {
                is Either.Right -> eitherResumeOrder.postValue(result)
                is Either.Left -> eitherResumeOrder.postValue(result)
            }
        }
    }

    /**
     * Takes no arguments and posts a ListingStatus.
     */
    val eitherListingStatus = MutableLiveData<Either<Status, ListingStatus>>()
    fun listingStatus() {
        launch {
            val result = repository.listingStatus()
            when (result) {
                is Either.Right -> eitherListingStatus.postValue(result)
                is Either.Left -> eitherListingStatus.postValue(result)
            }
        }
    }

    val eitherListingInfo = MutableLiveData<Either<Status, ListingInfo>>()
    /**
     * This method and the two below use an expression body, so they return the launched Job, which
     * a caller can cancel or join. The repository call runs on Dispatchers.IO through withContext,
     * and the coroutine resumes in launch's context before posting.
     */
    fun listingInfo() = launch {
        val result = withContext(Dispatchers.IO) {
            repository.listingInfo()
        }
        when (result) {
            is Either.Right -> eitherListingInfo.postValue(result)
            is Either.Left -> eitherListingInfo.postValue(result)
        }
    }

    val eitherApprovalRequest = MutableLiveData<Either<Status, String>>()
    fun listingApprovalRequest() = launch {
        val result = withContext(Dispatchers.IO) {
            repository.listingApprovedRequest()
        }
        when (result) {
            is Either.Right -> eitherApprovalRequest.postValue(result)
            is Either.Left -> eitherApprovalRequest.postValue(result)
        }
    }

    val eitherUpdateStoreLocation = MutableLiveData<Either<Status, String>>()
    /**
     * Latitude and longitude are passed in that order without range checks, so swapping them at
     * the call site would send wrong coordinates unnoticed.
     */
    fun updateStoreLocation(lat: Double, long: Double) = launch {
        val result = withContext(Dispatchers.IO) {
            repository.updateStoreLocation(lat,long)
        }
        when (result) {
            is Either.Right -> eitherUpdateStoreLocation.postValue(result)
            is Either.Left -> eitherUpdateStoreLocation.postValue(result)
        }
    }
}
