/*
 * Checks where the app's launcher entry leads. `launch` resolves the package's launch intent,
 * asserts that it names the splash screen, starts the splash with it and lets 500 ms of
 * main-looper time pass. `follow` then reads the activity the splash started. With no saved token
 * that must be the login form. After `signIn` has stored a token, it must be the main screen,
 * whose pager adapter holds five pages.
 */
package com.qualelor.shop

import android.support.v4.view.ViewPager
import com.flydeliveries.shop.R
import com.qualelor.shop.main.activities.MainActivity
import com.qualelor.shop.ui.splashscreen.SplashScreenActivity
import com.qualelor.shop.ui.user.LogInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LaunchTest : AppTest() {

    private fun launch(): SplashScreenActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launcher.component!!.className)
        val splash = start(SplashScreenActivity::class.java, launcher).get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return splash
    }

    @Test
    fun withoutTokenTheLoginScreenOpens() {
        val login = follow(launch(), LogInActivity::class.java)
        assertNotNull(login.findViewById(R.id.etxPhoneNumber))
        assertNotNull(login.findViewById(R.id.etxPassword))
        assertNotNull(login.findViewById(R.id.btnSignIn))
    }

    @Test
    fun withSavedTokenMainOpensWithFiveTabs() {
        // signIn stores the access token in the user preferences before the splash screen is
        // created, so the token is already there when the splash runs.
        signIn()
        val main = follow(launch(), MainActivity::class.java)
        assertEquals(5, main.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
    }
}
