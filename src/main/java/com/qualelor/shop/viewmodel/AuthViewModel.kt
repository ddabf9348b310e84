/*
 * Exposes AppRepository's account and device operations to the UI as LiveData streams. Each public
 * method starts a coroutine in the BaseViewModel scope, awaits one repository call and posts the
 * resulting Either to a field an observer watches: Right for success, Left carrying a Status,
 * except deviceToken, whose Left is a String. Most profile and credential calls share eitherAuth.
 * Sign-out, token update, phone change, phone confirmation and device registration each have their
 * own stream. Nothing in this class tracks state between calls, so methods can be called in any
 * order.
 */
package com.qualelor.shop.viewmodel

import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import arrow.core.Either
import com.qualelor.shop.base.BaseViewModel
import com.qualelor.shop.bean.Device
import com.qualelor.shop.bean.ResponseAuth
import com.qualelor.shop.network.base.Status
import com.qualelor.shop.repository.AppRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthViewModel @Inject constructor(private val repository: AppRepository) : BaseViewModel() {

    val eitherSignOut = MutableLiveData<Either<Status, String>>()
    /**
     * Shared by signIn, uploadProfile, accountName, accountGender, accountEmail, accountPassword
     * and forgetPassword, so an observer sees only the latest response and cannot tell from the
     * value alone which call produced it; if two posts land before the main thread runs, only the
     * last is delivered.
     */
    val eitherAuth = MutableLiveData<Either<Status, ResponseAuth>>()
    val eitherChangePhone = MutableLiveData<Either<Status, ResponseAuth>>()
    val eitherConfirmPhone = MutableLiveData<Either<Status, ResponseAuth>>()
    /**
     * Only registerDevice posts here, and unlike the other streams its Left side is a plain String
     * instead of a Status.
     */
    val deviceToken = MediatorLiveData<Either<String, Device>>()
    val eitherUpdateToken = MutableLiveData<Either<Status, String>>()

    /**
     * The inner launch is a child of the outer coroutine, so the repository call still runs in
     * this scope; the Job returned to the caller is the outer one.
     */
    fun updateToken(token: String) = launch {
        launch {
            when (val result = repository.updateToken(token)) {
                is Either.Right -> eitherUpdateToken.postValue(result)
                is Either.Left -> eitherUpdateToken.postValue(result)
            }
        }
    }

    fun registerDevice(
        uuid: String,
        os: String,
        app_id: String,
        os_version: String,
        model: String,
        vendor: String
    ) =
        launch {
            // Only this method moves its repository call to the IO dispatcher explicitly; the
            // others run on whatever dispatcher the scope supplies.
            val result = withContext(Dispatchers.IO) {
                repository.registerDevice(uuid, os, app_id, os_version, model, vendor)
            }
            // Both branches rebuild the Either so it fits deviceToken's type: result.b is the
            // Device on success, and result.a is the failure value posted as Left.
            when (result) {
                is Either.Right -> deviceToken.postValue(Either.right(result.b))
                is Either.Left -> deviceToken.postValue(Either.left(result.a))
            }
        }

    fun signIn(phone: String, pass: String, appId: String) {
        launch {
            // Success and failure alike reach observers unchanged; postValue may be called from a
            // background thread and delivers on the main thread.
            when (val result = repository.logIn(phone, pass, appId)) {
                is Either.Right -> eitherAuth.postValue(result)
                is Either.Left -> eitherAuth.postValue(result)
            }
        }
    }

    fun signOut() {
        launch {
            when (val result = repository.logout()) {
                is Either.Right -> eitherSignOut.postValue(result)
                is Either.Left -> eitherSignOut.postValue(result)
            }
        }
    }

    fun uploadProfile(file: File) {
        launch {
            val result = repository.uploadProfile(file)

            when (result) {
                is Either.Right -> eitherAuth.postValue(result)
                is Either.Left -> eitherAuth.postValue(result)
            }
        }
    }

    fun accountName(name: String) {
        launch {
            when (val result = repository.accountName(name)) {
                is Either.Right -> eitherAuth.postValue(result)
                is Either.Left -> eitherAuth.postValue(result)
            }
        }
    }

    fun accountGender(gender: String) {
        launch {
            when (val result = repository.accountGender(gender)) {
                is Either.Right -> eitherAuth.postValue(result)
                is Either.Left -> eitherAuth.postValue(result)
            }
        }
    }

    fun accountEmail(email: String) {
        launch {
            when (val result = repository.accountEmail(email)) {
                is Either.Right -> eitherAuth.postValue(result)
                is Either.Left -> eitherAuth.postValue(result)
            }
        }
    }

    fun accountPassword(current: String, newpass: String, confirm: String) {
        launch {
            when (val result = repository.accountPassword(current, newpass, confirm)) {
                is Either.Right -> eitherAuth.postValue(result)
                is Either.Left -> eitherAuth.postValue(result)
            }
        }
    }

    fun forgetPassword(phone: String) {
        launch {
            when (val result = repository.forgetPassword(phone)) {
                is Either.Right -> eitherAuth.postValue(result)
                is Either.Left -> eitherAuth.postValue(result)
            }
        }
    }

    /**
     * Posts to eitherChangePhone instead of eitherAuth, keeping this response apart from the
     * profile stream and from the pin confirmation handled by accountConfirmPhone.
     */
    fun accountPhone(password: String, phone: String) {
        launch {
            when (val result = repository.accountPhone(password, phone)) {
                is Either.Right -> eitherChangePhone.postValue(result)
                is Either.Left -> eitherChangePhone.postValue(result)
            }
        }
    }

    /**
     * The pin and new phone are forwarded as given, without checks here; the result goes to its
     * own eitherConfirmPhone stream.
     */
    fun accountConfirmPhone(pin: String, newPhone: String) {
        launch {
            when (val result = repository.accountConfirmPhone(pin, newPhone)) {
                is Either.Right -> eitherConfirmPhone.postValue(result)
                is Either.Left -> eitherConfirmPhone.postValue(result)
            }
        }
    }
}
