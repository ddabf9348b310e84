/*
 * Loads app info and geocoded addresses in coroutines and publishes them through LiveData for the
 * UI to observe. getAppInfo posts the repository's Either whole, so observers can tell a Status
 * failure from an AndroidAppInfo. Both address searches ask for at most six matches and post them
 * to the shared addressList, so the search that finishes last wins, and a failed lookup posts an
 * empty list.
 */
package com.qualelor.shop.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.location.Address
import android.location.Geocoder

import arrow.core.Either

import com.qualelor.shop.base.BaseViewModel
import com.qualelor.shop.bean.info.AndroidAppInfo
import com.qualelor.shop.network.base.Status
import com.qualelor.shop.repository.AppRepository

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(private val repository: AppRepository) : BaseViewModel() {

    val eitherAndroidAppInfo = MutableLiveData<Either<Status, AndroidAppInfo>>()
    val addressList = MutableLiveData<List<Address>>()

    fun getAppInfo() {
        launch {

            when (val result = repository.getAppInfo()) {
                is Either.Right -> {
                    // postValue hands the value to the main thread, so this works whatever thread
                    // launch runs on.
                    eitherAndroidAppInfo.postValue(result)
                }

                is Either.Left -> {
                    eitherAndroidAppInfo.postValue(result)
                }
            }
        }
    }

    fun searchAddressByName(geocoder: Geocoder, name: String) = launch {
        repository.appExecutor.diskIO().run {
            try {
                // Geocoder I/O or service errors are caught below and turned into an empty list.
                addressList.postValue(geocoder.getFromLocationName(name, 6))
            } catch (ex: Exception) {
                addressList.postValue(ArrayList())
            }
        }

    }

    fun searchAddressByLatLng(geocoder: Geocoder, latitude: Double, longitude: Double) = launch {
        repository.appExecutor.diskIO().run {
            try {
                addressList.postValue(geocoder.getFromLocation(latitude, longitude, 6))
            } catch (ex: Exception) {
                addressList.postValue(ArrayList())
            }
        }
    }

}
