/*
 * Runs the login screen. If a user access token is already stored, it opens the main screen at
 * once; otherwise it registers the device, wires the click handlers and starts observing results.
 * The sign-in button sends a formatted phone number and password through the auth view model. The
 * auth observer then either shows the server's error or saves the profile and token to user
 * preferences and opens the main screen.
 */
package com.qualelor.shop.ui.user

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.content.Intent
import android.content.pm.ActivityInfo
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings

import arrow.core.Either

import com.flydeliveries.shop.BuildConfig
import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.main.activities.MainActivity
import com.qualelor.shop.utils.AppSharePreference
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.UserSharedPreference
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.phoneFormat
import com.qualelor.shop.utils.extensions.showToast
import com.qualelor.shop.viewmodel.AuthViewModel
import kotlinx.android.synthetic.main.activity_new_login.*

class LogInActivity : BaseActivity<ViewDataBinding, ViewModel>() {
    private val TAG = "LogInActivity"
    private lateinit var authViewModel: AuthViewModel
    // This one timestamp is shared by the forget-password and sign-in handlers, so a tap on either
    // blocks both for 1000 ms. For example, sign-in at 5000 ms followed by forget-password at 5600
    // ms is ignored.
    private var mLastClickTime: Long = 0
    // Assigned only in initGUI, which runs only when no token is stored.
    private lateinit var uuid: String

    override fun layoutResId(): Int {
        return R.layout.activity_new_login
    }

    override fun transperent(): Boolean {
        return false
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // The screen is locked to portrait unless AppUtil.isTwoPane returns true.
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The empty default means a missing key counts as logged out. authLiveData writes the
        // token under this same key, so the next launch skips this screen.
        val userToken = UserSharedPreference.getString("user_access_token", "")
        if (userToken == "") {
            // initGUI must run first because it assigns the lateinit authViewModel, which the
            // sign-in handler and initObserver both use.
            initGUI()
            initEvent()
            initObserver()
        } else {
            startActivity(Intent(this@LogInActivity, MainActivity::class.java))
            finish()
            overridePendingTransition(R.anim.enter, R.anim.hold)
        }
    }

    private fun initGUI() {
        authViewModel = initInjectViewModel(AuthViewModel::class.java)
        // The identifier, OS release, model and manufacturer are sent for device registration. The
        // resulting device token arrives through the deviceToken observer.
        uuid = Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val osVersion: String = Build.VERSION.RELEASE
        val model: String = Build.MODEL
        val vendor: String = Build.MANUFACTURER
        authViewModel.registerDevice(uuid, "android", application.packageName, osVersion, model, vendor)
        AppUtil.showLog(TAG, uuid)
    }

    private fun initEvent() {
        tvForgetPassword.setSafeOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setSafeOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            val intent = Intent(this@LogInActivity, ForgetPasswordActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.enter, R.anim.hold)
        }

        btnSignIn.setSafeOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setSafeOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            // Blank fields are ignored silently; a short password shows a hint
            if (!etxPassword.text!!.isBlank() &&
                    !etxPhoneNumber.text.isBlank()
            ) {
                // lastIndex + 1 is the text length, so exactly 8 characters passes (lastIndex 7)
                // and 7 shows the toast.
                if (etxPassword.text!!.lastIndex + 1 >= 8) {
                    val phoneNumber = etxPhoneNumber.text.toString()
                    // The phone number is trimmed before formatting, but the password is sent as
                    // typed.
                    val newPhoneNumber = phoneNumber.trim().phoneFormat()

                    val password = etxPassword.text.toString()
                    // This loading view is hidden only in the auth observer, on both the error and
                    // success branches.
                    loginInfoView.showLoading()
                    authViewModel.signIn(newPhoneNumber, password, application.packageName)
                } else {
                    showToast(resources.getText(R.string.password_need_at_least_8_characters).toString())
                }
            }
        }

        tvSignUp.setSafeOnClickListener {
            // The "dev" flavor opens the staging registration page and any other flavor opens the
            // live one. The page opens in an external viewer, and this handler has no 1000 ms
            // guard.
            var url = if (BuildConfig.FLAVOR == "dev") "http://staging.shop.example/register" else "https://shop.example/register"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
    }


    private fun authLiveData() {
        // Left hides the loading view and toasts the server's error message. Right saves the
        // session and leaves for the main screen.
        authViewModel.eitherAuth.observe(this, Observer { either ->
            when (either) {
                is Either.Left -> {
                    loginInfoView.hide()
                    showToast(either.a.info.error.message)
                }
                is Either.Right -> {
                    // Profile fields are written only when non-null, so a null field keeps any
                    // value stored earlier.
                    if (either.b.data.name != null) {
                        UserSharedPreference.putString("user_name", either.b.data.name)
                    }
                    if (either.b.data.email != null) {
                        UserSharedPreference.putString("user_email", either.b.data.email)
                    }
                    if (either.b.data.gender != null) {
                        UserSharedPreference.putString("user_gender", either.b.data.gender)
                    }
                    if (either.b.data.phone != null) {
                        UserSharedPreference.putString("user_phone", either.b.data.phone)
                    }
                    if (either.b.data.avatar != null) {
                        // Only the original image URL of the avatar is stored.
                        UserSharedPreference.putString("user_avatar", either.b.data.avatar.original.url)
                    }
                    UserSharedPreference.putString("user_access_token", either.b.access_token)
                    // Only a mask is kept for the settings row: the token signs the requests.
                    UserSharedPreference.putString("user_password", "********")
                    // The id and role values are written unconditionally, unlike the optional
                    // profile fields above.
                    UserSharedPreference.putInt("user_id", either.b.data.id)
                    UserSharedPreference.putInt("user_role_id", either.b.data.role.id)
                    UserSharedPreference.putString("user_role", either.b.data.role.name)

                    loginInfoView.hide()
                    val intent = Intent(this@LogInActivity, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                    overridePendingTransition(R.anim.enter, R.anim.hold)
                }
            }
        })
    }

    private fun initObserver() {
        // Only a Right result is handled; a Left one is ignored. The device token goes to
        // AppSharePreference, separate from the user preferences.
        authViewModel.deviceToken.observe(this, Observer { either ->
            when (either) {
                is Either.Right -> {
                    AppUtil.showLog(TAG, either.toString())
                    AppSharePreference.putString("device_token", either.b.deviceToken)
                }
            }
        })

        // Both observers are tied to this activity's lifecycle.
        authLiveData()
    }
}
