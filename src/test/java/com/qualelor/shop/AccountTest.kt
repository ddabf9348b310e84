/*
 * Robolectric tests that drive the login screen, MainActivity's start-up checks and the settings
 * tab, then read backend's recorded devices, access tokens, account, listing and app info to check
 * what the app sent. The helpers build on each other. openLogin waits for device registration,
 * logIn signs in and follows to MainActivity, settings selects the settings page and returns
 * FragmentSetting's view, and edit runs a settings sub-screen and replays its result into
 * MainActivity. tick() runs before clicks so the app's tap debounce does not swallow them. Dialogs
 * are reached through ShadowDialog's latest dialog, so each check reads the one shown most
 * recently.
 */
package com.qualelor.shop

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.MediaStore
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.flydeliveries.shop.R
import com.google.firebase.iid.FirebaseInstanceId
import com.qualelor.shop.main.activities.MainActivity
import com.qualelor.shop.network.AuthInterceptor
import com.qualelor.shop.ui.other.fragment.FragmentSetting
import com.qualelor.shop.ui.splashscreen.SplashScreenActivity
import com.qualelor.shop.ui.user.ChangePhoneActivity
import com.qualelor.shop.ui.user.EditEmailActivity
import com.qualelor.shop.ui.user.EditGenderActivity
import com.qualelor.shop.ui.user.EditNameActivity
import com.qualelor.shop.ui.user.EditPasswordActivity
import com.qualelor.shop.ui.user.ForgetPasswordActivity
import com.qualelor.shop.ui.user.LogInActivity
import com.qualelor.shop.utils.AppSharePreference
import com.qualelor.shop.utils.UserSharedPreference
import com.qualelor.shop.viewmodel.MainViewModel
import com.yalantis.ucrop.UCrop
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** Start, sign-in and account: login screen, MainActivity's start checks and the settings tab. */
class AccountTest : AppTest() {

    // Robolectric's clock starts near 0; the app ignores taps within 0.5-1 s of the last one (or of boot).
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Looks the field up on each call, so it works on whichever activity instance is passed.
     */
    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    /**
     * Uses "" as the default, so a key that was never written or was cleared compares equal to "",
     * as in logInRules.
     */
    private fun pref(key: String) = UserSharedPreference.getString(key, "")
    /**
     * True if any value in either preferences file equals s. It is used with assertFalse to check
     * that a typed password is not stored in either file.
     */
    private fun stored(s: String) = listOf("Aha", "million_aha_appSharePreference").any { app.getSharedPreferences(it, 0).all.containsValue(s) }
    /**
     * Text of the most recent toast, or null when no toast has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()
    private fun str(id: Int) = app.getString(id)

    /**
     * Depth-first search for the first TextView whose text equals s. The action sheets build their
     * rows in code without ids, so tests find rows by label.
     */
    private fun View.withText(s: String): View? = when {
        this is TextView && text.toString() == s -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(s) }.firstOrNull()
        else -> null
    }

    /** The login screen once the device is registered, as a user meets it. */
    private fun openLogin(): LogInActivity {
        val login = start(LogInActivity::class.java).get()
        // Registration completes asynchronously. The device_token preference is non-empty only
        // once it is done, and the backend keys its devices by that token.
        waitUntil { AppSharePreference.getString("device_token", "") != "" }
        // Moves the clock past the debounce window so the first click on the screen is not
        // ignored.
        tick()
        return login
    }

    private fun signInWith(login: LogInActivity, phone: String, password: String) {
        login.type(R.id.etxPhoneNumber, phone)
        login.type(R.id.etxPassword, password)
        login.click(R.id.btnSignIn)
    }

    /** Logs in on the login screen and returns the MainActivity it opens. */
    private fun logIn(): MainActivity {
        val login = openLogin()
        signInWith(login, "12345678", "password123")
        // A successful sign-in finishes LogInActivity, and waiting for that keeps the test
        // independent of request timing.
        waitUntil { login.isFinishing }
        return follow(login, MainActivity::class.java)
    }

    /** Selects the settings tab (MainActivity then loads the listing info) and returns its view. */
    private fun MainActivity.settings(): View {
        // Index 4 is the settings page of the pager. Selecting it makes MainActivity reload the
        // listing info.
        findViewById<ViewPager>(R.id.view_pager).currentItem = 4
        tick()
        // first throws if FragmentSetting is not attached, and view!! throws if its view was never
        // created, so a missing tab fails here.
        return supportFragmentManager.fragments.first { it is FragmentSetting }.view!!
    }

    private fun View.tap(id: Int) = assertTrue(findViewById<View>(id).performClick())

    /** Taps the settings row, edits the screen it opens, saves, and hands its result back to MainActivity. */
    private fun <A : Activity> edit(main: MainActivity, row: Int, cls: Class<A>, save: Int, fill: A.() -> Unit): A {
        main.settings().tap(row)
        // Peeking leaves the intent queued for follow(). The copy kept here is the request that
        // receiveResult has to match.
        val asked = shadowOf(main).peekNextStartedActivity()
        val screen = follow(main, cls)
        screen.fill()
        tick()
        screen.click(save)
        waitUntil { screen.isFinishing }
        // Robolectric does not pass results between activities by itself. This replays the
        // sub-screen's result code and intent into MainActivity.
        shadowOf(main).receiveResult(asked, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        return screen
    }

    /**
     * Fails with ClassCastException if the latest dialog is not a support AlertDialog.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Taps a button of the latest alert; the dialog hands the tap on through the main looper. */
    private fun press(which: Int) {
        assertTrue(latestAlert().getButton(which).performClick())
        // Without idling, the button's handler has not run yet when the next assertion executes.
        shadowOf(Looper.getMainLooper()).idle()
    }

    // ---- login screen and MainActivity's start checks ----

    @Test
    fun openingLoginRegistersTheDevice() {
        openLogin()
        val token = AppSharePreference.getString("device_token", "")
        // getValue throws if no device is registered under the stored token, so this also checks
        // that the token matches a backend record.
        val device = backend.devices.getValue(token)
        assertEquals("5e1f00d1a2b3c4d5", device.uuid)
        assertEquals("android", device.os)
        assertEquals(app.packageName, device.appId)
        assertEquals(Build.MODEL, device.model)
    }

    @Test
    fun logInSavesTheUserAndOpensMain() {
        val main = logIn()
        assertEquals(str(R.string.order), main.text(R.id.tv_title))
        // The stored token must be one the backend issued, not merely a non-empty string.
        assertTrue(pref("user_access_token") in backend.accessTokens)
        assertEquals("Sokha Chan", pref("user_name"))
        assertEquals("012345678", pref("user_phone"))
        // The preference holds a mask, and stored() then confirms that the real password is in
        // neither file.
        assertEquals("********", pref("user_password"))
        assertFalse(stored("password123"))
        assertEquals(backend.account.avatar.original.url, pref("user_avatar"))
    }

    @Test
    fun logInRules() {
        val login = openLogin()
        // Empty fields produce no toast at all.
        signInWith(login, "", "")
        tick()
        assertNull(toast())
        // The short password is rejected before any request, so its toast can be read straight
        // after the click without waiting.
        signInWith(login, "12345678", "short")
        assertEquals(str(R.string.password_need_at_least_8_characters), toast())
        tick()
        signInWith(login, "12345678", "wrongpassword")
        // The server's message is shown as it is, so this waits for the request to complete.
        waitUntil { toast() == "The phone number or password is incorrect." }
        assertFalse(login.isFinishing)
        assertEquals("", pref("user_access_token"))
        // No token was issued for any of the failed attempts.
        assertTrue(backend.accessTokens.isEmpty())
    }

    @Test
    fun signUpOpensTheRegisterPage() {
        val login = openLogin()
        login.click(R.id.tvSignUp)
        val next = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://shop.example/register", next.dataString)
    }

    @Test
    fun forgotPassword() {
        val login = openLogin()
        login.click(R.id.tvForgetPassword)
        val forgot = follow(login, ForgetPasswordActivity::class.java)
        forgot.type(R.id.etxPhone, "99999999")
        tick()
        forgot.click(R.id.btnSend)
        waitUntil { toast() == "No account uses this phone number." }
        forgot.type(R.id.etxPhone, "12345678")
        tick()
        forgot.click(R.id.btnSend)
        waitUntil { toast() == str(R.string.change_password_success_message) }
    }

    @Test
    fun aTimedOutRequestFailsAndIsNotSentAgainWithoutTheTokens() {
        signIn()
        // Port 0 picks a free port on the loopback address.
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            runCatching {
                // The first connection is held open without a reply, so the 300 ms read timeout
                // fires on the original request.
                val first = server.accept()   // takes the request and never answers
                // A second connection would be a resend. It is answered with 401, so a resent call
                // would return a status code instead of throwing, and the assertion below would
                // fail.
                server.accept().use { it.getInputStream().read(ByteArray(8192)); it.getOutputStream().write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n\r\n".toByteArray()) }
                first.close()
            }
        }
        val client = OkHttpClient.Builder().readTimeout(300, TimeUnit.MILLISECONDS).addInterceptor(AuthInterceptor()).build()
        val answer = runCatching { client.newCall(Request.Builder().url("http://127.0.0.1:${server.localPort}/v1.0/listings/info").build()).execute().code() }
        server.close()
        // answer.toString() is the failure message and shows either the status code that came back
        // or the other exception.
        assertTrue(answer.toString(), answer.exceptionOrNull() is SocketTimeoutException)
    }

    @Test
    fun forcedUpdateOffersOnlyUpdate() {
        // With forceUpdate set, the update dialog must offer no way to dismiss it.
        backend.appInfo.apply { code = "6"; forceUpdate = true; url = "https://store.example/shop" }
        signIn()
        val main = start(MainActivity::class.java).get()
        // The dialog appears only after the app-info request returns, so the test waits for it
        // instead of reading it at once.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = latestAlert()
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("https://store.example/shop", shadowOf(main).nextStartedActivity.dataString)
        // After the store link opens, the main screen closes.
        assertTrue(main.isFinishing)
    }

    @Test
    fun updateDialogRules() {
        signIn()
        val first = start(MainActivity::class.java).get()
        // Waits on MainViewModel's app-info LiveData so the check that no dialog is shown runs
        // only after the answer has arrived. Checking earlier would pass no matter what.
        val info = ViewModelProviders.of(first).get(MainViewModel::class.java).eitherAndroidAppInfo
        waitUntil { info.value != null }
        assertNull(ShadowDialog.getLatestDialog())   // code 1: no update
        backend.appInfo.apply { code = "7"; forceUpdate = false }
        val main = start(MainActivity::class.java).get()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(str(R.string.not_now), latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        press(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(latestAlert().isShowing)
        assertFalse(main.isFinishing)
    }

    @Test
    fun mainUploadsThePushToken() {
        logIn()
        val device = backend.devices.getValue(AppSharePreference.getString("device_token", ""))
        // The push token is uploaded asynchronously after login. The expected value is the token
        // that the Firebase instance reports in this environment.
        waitUntil { device.pushToken != null }
        assertEquals(FirebaseInstanceId.getInstance().instanceId.result!!.token, device.pushToken)
    }

    @Test
    fun backOnMainAsksThenQuits() {
        signIn()
        val main = start(MainActivity::class.java).get()
        main.onBackPressed()
        val dialog = latestAlert()
        // android.R.id.message is AlertDialog's standard message view.
        assertEquals(str(R.string.ensure_to_quit_app), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(main.isFinishing)
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(main.isFinishing)
    }

    // ---- settings tab ----

    @Test
    fun settingsShowsProfileAndStoreState() {
        // A drafted, unavailable listing should show the resume action and the request-approval
        // icon.
        backend.listing.apply { status = "drafted"; available = false }
        val main = logIn()
        val s = main.settings()
        waitUntil { s.text(R.id.tv_pause_order) == str(R.string.resume_order) }
        assertEquals(View.VISIBLE, s.findViewById<View>(R.id.ic_request_approval).visibility)
        assertEquals(View.GONE, s.findViewById<View>(R.id.ic_approved).visibility)
        assertEquals("Sokha Chan", s.text(R.id.tvName))
        // tvNameLogo shows the first letter of the name.
        assertEquals("S", s.text(R.id.tvNameLogo))
        assertEquals(str(R.string.female), s.text(R.id.tvGender))
        assertEquals("owner@noodle-house.test", s.text(R.id.tvEmail))
        assertEquals("012345678", s.text(R.id.tvPhone))
        assertEquals("********", s.text(R.id.tvPassword))
        // The tab reloads the listing each time it is selected.
        backend.listing.apply { status = "approved"; available = true }
        // Switching to page 0 and back selects settings again, which refetches the listing. s, the
        // view from the first selection, is then checked again.
        main.findViewById<ViewPager>(R.id.view_pager).currentItem = 0
        main.settings()
        waitUntil { s.text(R.id.tv_pause_order) == str(R.string.pause_order) }
        assertEquals(View.VISIBLE, s.findViewById<View>(R.id.ic_approved).visibility)
        assertEquals(View.GONE, s.findViewById<View>(R.id.ic_request_approval).visibility)
    }

    @Test
    fun profilePictureFromGalleryThroughCropIsUploaded() {
        val main = logIn()
        val s = main.settings()
        s.tap(R.id.imgProfilePicture)
        val sheet = ShadowDialog.getLatestDialog()
        // withText returns null if the row is missing, and !! then fails the test.
        sheet.window!!.decorView.withText("Choose from gallery")!!.performClick()
        // Choosing a row closes the sheet before the gallery opens.
        assertFalse(sheet.isShowing)
        val gallery = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        assertEquals("image/*", gallery.type)
        val picked = Uri.fromFile(File(app.cacheDir, "picked.png"))
        // The picked file need not exist, because the app passes its Uri on to UCrop as the input,
        // as the next assertion shows.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(picked))
        val crop = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.component!!.className)
        assertEquals(picked, crop.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
        // The crop screen is asked for a result at most 500 px wide.
        assertEquals(500, crop.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0))
        val output = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // What UCrop would write: a small square image at the output Uri.
        File(output.path!!).outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Replays UCrop's result, which carries the output Uri in its extra.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        // Waits until the stored avatar URL points at the uploaded file.
        waitUntil { pref("user_avatar").endsWith("profilePicture.png") }
        assertEquals(backend.account.avatar.original.url, pref("user_avatar"))
        // The avatar URL answers the uploaded image, without an access token.
        val served = OkHttpClient().newCall(Request.Builder().url(pref("user_avatar")).build()).execute()
        assertEquals("image/png", served.header("Content-Type"))
        // A byte-for-byte match shows the served image is exactly the cropped file.
        assertTrue(File(output.path!!).readBytes().contentEquals(served.body()!!.bytes()))
        // Glide was asked to show the new avatar.
        val request = s.findViewById<View>(R.id.imgProfilePicture).tag
        // The request kept in the view's tag is Glide's, and reflection reads its private model
        // field to get the URL it loads.
        assertEquals(pref("user_avatar"), request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request))
    }

    @Test
    fun cameraPhotoIsCroppedAfterTheSettingsScreenWasRebuilt() {
        // Registers an activity for the capture intent so the camera choice has something to
        // launch.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Shoot" } })
        signIn()
        val controller = start(MainActivity::class.java)
        controller.get().settings().tap(R.id.imgProfilePicture)
        ShadowDialog.getLatestDialog().window!!.decorView.withText("Take a photo")!!.performClick()
        // The Uri the camera was told to write to. After recreation the fragment must still
        // produce this same file.
        val photo = shadowOf(controller.get()).nextStartedActivityForResult.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The process is killed while the camera is open: the screen comes back from its saved state.
        controller.recreate()
        val main = controller.get()
        main.settings()
        // Delivers the camera result with request code 1 and a null intent, like a camera that
        // writes to EXTRA_OUTPUT and returns no data. The fragment has to take the photo's
        // location from its restored state.
        main.supportFragmentManager.fragments.first { it is FragmentSetting }.onActivityResult(1, Activity.RESULT_OK, null)
        val crop = shadowOf(main).nextStartedActivityForResult.intent
        // Matching file names show that the crop input is the photo the camera wrote before the
        // rebuild.
        assertEquals(photo.lastPathSegment, crop.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)!!.lastPathSegment)
    }

    @Test
    fun editName() {
        val main = logIn()
        edit(main, R.id.name, EditNameActivity::class.java, R.id.btnSave) {
            // The edit screen opens prefilled with the current name.
            assertEquals("Sokha Chan", text(R.id.etxName))
            type(R.id.etxName, "Noodle Owner")
        }
        assertEquals("Noodle Owner", backend.account.name)
        // settings() selects the tab again, so the row shows the value MainActivity received back.
        assertEquals("Noodle Owner", main.settings().text(R.id.tvName))
    }

    @Test
    fun editGender() {
        val main = logIn()
        edit(main, R.id.gender, EditGenderActivity::class.java, R.id.btnSave) { findViewById<View>(R.id.rdbMale).performClick() }
        assertEquals("male", backend.account.gender)
        assertEquals(str(R.string.male), main.settings().text(R.id.tvGender))
    }

    @Test
    fun editEmail() {
        val main = logIn()
        edit(main, R.id.email, EditEmailActivity::class.java, R.id.btnSave) { type(R.id.etxEmail, "new@noodle-house.test") }
        assertEquals("new@noodle-house.test", backend.account.email)
        assertEquals("new@noodle-house.test", main.settings().text(R.id.tvEmail))
    }

    @Test
    fun editPassword() {
        val main = logIn()
        edit(main, R.id.password, EditPasswordActivity::class.java, R.id.btnChange) {
            type(R.id.etxCurrentPassword, "password123")
            type(R.id.etxNewPassword, "newsecret99")
            type(R.id.etxConfirmPassword, "newsecret99")
        }
        // The backend now has the new password, and neither preference file contains it.
        assertEquals("newsecret99", backend.account.password)
        assertFalse(stored("newsecret99"))
        assertEquals("********", main.settings().text(R.id.tvPassword))
    }

    @Test
    fun editPasswordRules() {
        signIn()
        val screen = start(EditPasswordActivity::class.java).get()
        fun attempt(current: String, new: String, confirm: String) {
            screen.type(R.id.etxCurrentPassword, current)
            screen.type(R.id.etxNewPassword, new)
            screen.type(R.id.etxConfirmPassword, confirm)
            tick()
            screen.click(R.id.btnChange)
        }
        // Each attempt breaks one rule. Local checks show their toast synchronously, so it is read
        // right after the click.
        attempt("", "newsecret99", "newsecret99")
        assertEquals(str(R.string.old_password_required), toast())
        attempt("password123", "short", "short")
        assertEquals(str(R.string.new_password_need_at_least_8_character), toast())
        attempt("password123", "newsecret99", "newsecret98")
        assertEquals(str(R.string.password_is_not_match), toast())
        // Only the wrong current password reaches the server, and its message arrives
        // asynchronously.
        attempt("wrongpassword", "newsecret99", "newsecret99")
        waitUntil { toast() == "The current password is incorrect." }
        assertFalse(screen.isFinishing)
        // None of the four attempts changed the account.
        assertEquals("password123", backend.account.password)
    }

    @Test
    fun changePhoneWithPin() {
        val main = logIn()
        main.settings().tap(R.id.phone)
        val screen = follow(main, ChangePhoneActivity::class.java)
        assertEquals("012345678", screen.text(R.id.tvCurrentPhone))
        screen.type(R.id.etxCurrentPassword, "password123")
        screen.type(R.id.etxNewPhone, "098765432")
        tick()
        screen.click(R.id.btnChange)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val pin = ShadowDialog.getLatestDialog()
        // backend.lastPin is the PIN the backend issued for this change request.
        pin.findViewById<EditText>(R.id.etxPinCode).setText(backend.lastPin)
        tick()
        assertTrue(pin.findViewById<View>(R.id.btnConfirm).performClick())
        waitUntil { screen.isFinishing }
        assertEquals("098765432", backend.account.phone)
        assertEquals("098765432", pref("user_phone"))
        assertFalse(stored("password123"))
        // After the phone change the stored token is still one the backend accepts, so the user
        // stays signed in.
        assertTrue(pref("user_access_token") in backend.accessTokens)
    }

    @Test
    fun changePhoneErrors() {
        signIn()
        val screen = start(ChangePhoneActivity::class.java).get()
        screen.type(R.id.etxCurrentPassword, "wrongpassword")
        screen.type(R.id.etxNewPhone, "098765432")
        tick()
        screen.click(R.id.btnChange)
        waitUntil { toast() == "The current password is incorrect." }
        screen.type(R.id.etxCurrentPassword, "password123")
        tick()
        screen.click(R.id.btnChange)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val pin = ShadowDialog.getLatestDialog()
        pin.findViewById<EditText>(R.id.etxPinCode).setText("0000")
        tick()
        assertTrue(pin.findViewById<View>(R.id.btnConfirm).performClick())
        waitUntil { toast() == "The confirmation PIN is incorrect." }
        assertFalse(screen.isFinishing)
        // The phone number is unchanged after the rejected PIN.
        assertEquals("012345678", backend.account.phone)
    }

    @Test
    fun changeLanguageRestartsInChinese() {
        val main = logIn()
        main.settings().tap(R.id.btnChangeLanguage)
        // The language chooser is an action sheet, so its row is found by its label.
        ShadowDialog.getLatestDialog().window!!.decorView.withText("中文")!!.performClick()
        // The locale is saved in AppSharePreference before the restart.
        assertEquals("zh", AppSharePreference.getString("locale_key", ""))
        assertTrue(main.isFinishing)
        val splash = follow(main, SplashScreenActivity::class.java)
        // Advances the clock by 500 ms so the splash screen moves on to the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val again = follow(splash, MainActivity::class.java)
        // The restarted app shows Chinese strings, so the saved locale is applied at start-up.
        assertEquals("订单", again.text(R.id.tv_title))
        assertEquals("中文", again.settings().text(R.id.tv_language))
    }

    @Test
    fun callSupportDialsTheNumber() {
        val main = logIn()
        main.settings().tap(R.id.btnCallSupport)
        val chooser = ShadowAlertDialog.getLatestAlertDialog()
        // Item 0 of the support chooser is the number to dial.
        shadowOf(chooser).clickOnItem(0)
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:012345678", dial.dataString)
    }

    @Test
    fun logOutClearsEverythingAndRelaunchesAtLogin() {
        val main = logIn()
        main.settings().tap(R.id.btnLogout)
        press(DialogInterface.BUTTON_POSITIVE)
        waitUntil { main.isFinishing }
        // Logout revokes every token on the backend and empties both preference files.
        assertTrue(backend.accessTokens.isEmpty())
        assertTrue(app.getSharedPreferences("Aha", 0).all.isEmpty())
        assertTrue(app.getSharedPreferences("million_aha_appSharePreference", 0).all.isEmpty())
        val splash = follow(main, SplashScreenActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // With no user stored, the splash screen goes on to the login screen.
        follow(splash, LogInActivity::class.java)
    }
}
