/*
 * Shows the splash layout for half a second, then opens the login screen or the main screen
 * depending on whether a user access token is stored. The delayed step also locks portrait
 * orientation on single-pane devices.
 */
package com.qualelor.shop.ui.splashscreen

import android.arch.lifecycle.ViewModel
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.databinding.ActivitySplashScreenBinding
import com.qualelor.shop.main.activities.MainActivity
import com.qualelor.shop.ui.user.LogInActivity
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.UserSharedPreference

class SplashScreenActivity : BaseActivity<ActivitySplashScreenBinding, ViewModel>() {

    override fun layoutResId(): Int = R.layout.activity_splash_screen

    override fun transperent(): Boolean = true

    override fun onInitView(savedInstanceState: Bundle?) {
        // Handler() posts to the looper of the calling thread, and 500 is in milliseconds.
        Handler().postDelayed({
            initGUI()
        },500)
    }

    private fun initGUI() {
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // When no token is stored, the lookup returns its default, so first launches and
        // signed-out users land on login.
        if(UserSharedPreference.getString("user_access_token","")==""){
            startActivity(Intent(this, LogInActivity::class.java))
            // Both branches finish the splash, so Back from the next screen does not return here.
            finish()
            overridePendingTransition(R.anim.enter,R.anim.hold)
        }else{
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            overridePendingTransition(R.anim.enter,R.anim.hold)
        }
    }

}
