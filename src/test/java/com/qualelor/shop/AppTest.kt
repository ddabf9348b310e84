package com.qualelor.shop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.content.FileProvider
import android.view.View
import android.widget.TextView
import com.qualelor.shop.main.activities.AhaApplication
import com.qualelor.shop.utils.UserSharedPreference
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import stub.backend.StubBackend

/** Runs each test against a fresh stub backend that the app is pointed at. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: StubBackend
    lateinit var baseUrl: String
    val app: AhaApplication get() = AhaApplication.app

    @Before
    fun startBackend() {
        // A device has an ANDROID_ID, which Settings.System also answers; Robolectric has none.
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f00d1a2b3c4d5")
        // FileProvider caches its roots in a static, which would outlive this test's own folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        backend = StubBackend()
        baseUrl = backend.start()
        System.setProperty("shop.api.url", baseUrl)
    }

    @After
    fun stopBackend() = backend.shutdown()

    /** Runs the main looper until [done] holds; network answers arrive on other threads. */
    fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** Signs in with the data file's account, as the login screen saves it. */
    fun signIn(phone: String = "012345678", password: String = "password123"): String {
        val body = FormBody.Builder().add("phone", phone).add("password", password).add("app_id", "test").build()
        val answer = OkHttpClient().newCall(Request.Builder().url(baseUrl + "v1.0/listings/sign-in").post(body).build()).execute()
        val token = JSONObject(answer.body()!!.string()).getString("access_token")
        UserSharedPreference.putString("user_access_token", token)
        UserSharedPreference.putString("user_password", "********")
        return token
    }

    fun <A : Activity> start(cls: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup()

    /** The activity that the last startActivity named, started with that intent. */
    fun <A : Activity> follow(from: Activity, cls: Class<A>): A {
        val next = shadowOf(from).nextStartedActivity
        assertTrue("expected $cls but got $next", next?.component?.className == cls.name)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    fun Activity.text(id: Int): String = (findViewById<View>(id) as TextView).text.toString()
    fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())

    /** Taps like a user: the app's click guards drop a tap within 500 ms (some 1 s) of the clock's start or the last tap. */
    fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(v.performClick())
    }

    fun Activity.tap(id: Int) = tap(findViewById<View>(id))
    fun View.text(id: Int): String = (findViewById<View>(id) as TextView).text.toString()

    fun FragmentActivity.fragmentOf(id: Int): Fragment? = supportFragmentManager.findFragmentById(id)
}
