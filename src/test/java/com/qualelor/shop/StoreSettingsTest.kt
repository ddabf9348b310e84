/*
 * Drives the settings tab of MainActivity and the screens it opens under Robolectric, checking
 * both what the screens show and what the stub backend from AppTest records: listing status,
 * availability, pause time, coordinates, product availability and the request log. Most tests
 * begin with settings(), which signs in, opens the tab and waits for the listing to load. Screens
 * opened for a result are entered with follow, and their results are handed back by hand with
 * receiveResult. PlacesGeocoder replaces Geocoder for every test, so lookups by position and by
 * name both answer from the same two fixed places.
 */
package com.qualelor.shop

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import arrow.core.Either
import com.flydeliveries.shop.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.qualelor.shop.bean.listing.ListingInfo
import com.qualelor.shop.main.activities.MainActivity
import com.qualelor.shop.ui.order.activity.MenuAvailabilityActivity
import com.qualelor.shop.ui.order.activity.PauseNewOrderActivity
import com.qualelor.shop.ui.other.activity.FaqActivity
import com.qualelor.shop.ui.other.activity.SearchLocationActivity
import com.qualelor.shop.ui.other.activity.UpdateLocationActivity
import com.qualelor.shop.ui.other.activity.WebViewActivity
import com.qualelor.shop.ui.other.fragment.FragmentSetting
import com.qualelor.shop.utils.AppSharePreference
import com.qualelor.shop.utils.UserSharedPreference
import com.qualelor.shop.viewmodel.ListingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale

@Config(shadows = [StoreSettingsTest.PlacesGeocoder::class])
class StoreSettingsTest : AppTest() {

    /** Robolectric's own Geocoder shadow leaves the name search to a location service it lacks; this one answers both searches. */
    @Implements(Geocoder::class)
    class PlacesGeocoder {
        /**
         * Shared state lives in the companion because Robolectric calls static shadow methods such
         * as isPresent statically; caller is volatile because the lookup thread writes it and the
         * test thread reads it.
         */
        companion object {
            val places = listOf(place("Central Market", 11.5697, 104.9213), place("Royal Palace", 11.5640, 104.9310))
            private fun place(name: String, lat: Double, lng: Double) = Address(Locale.US).apply {
                featureName = name; setAddressLine(0, "$name, Phnom Penh"); latitude = lat; longitude = lng; countryCode = "KH"
            }
            @JvmStatic @Implementation fun isPresent() = true
            @Volatile var caller: Thread? = null
        }
        /**
         * Orders both places by straight-line distance in degrees from the query and keeps the
         * first max. For the palace's own coordinates, the palace comes first at distance zero and
         * the market second. It also records the calling thread for the threading check.
         */
        @Implementation fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
            places.sortedBy { Math.hypot(it.latitude - lat, it.longitude - lng) }.take(max).also { caller = Thread.currentThread() }
        /**
         * Matches case-insensitively anywhere in featureName, so "palace" finds only Royal Palace
         * and "market" finds only Central Market.
         */
        @Implementation fun getFromLocationName(name: String, max: Int): List<Address> =
            places.filter { it.featureName.contains(name, true) }.take(max)
    }

    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** The rows of a list, laid out on a phone-sized screen. */
    private fun rows(list: RecyclerView): List<View> {
        // A RecyclerView creates no row views until it is measured and laid out. This exact
        // 1080x1920 pass binds the rows that fit, so the result holds the attached children in
        // screen order, not every adapter item.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** MainActivity on the settings tab, once the store info has come in. */
    private fun settings(): MainActivity {
        signIn()
        val main = start(MainActivity::class.java).get()
        // Passing false switches tabs without the scroll animation, so no frames need to run
        // first.
        main.findViewById<ViewPager>(R.id.view_pager).setCurrentItem(4, false)
        // Any of the three status icons being visible means the listing has arrived and the tab
        // has been filled.
        waitUntil { listOf(R.id.ic_request_approval, R.id.ic_pending, R.id.ic_approved).any { main.shown(it) } }
        return main
    }

    private fun availability(): Pair<MenuAvailabilityActivity, RecyclerView> {
        val main = settings()
        main.tap(R.id.btn_menu_availability)
        val screen = follow(main, MenuAvailabilityActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewMenu)
        // The adapter is null until the screen sets it, hence the safe call; two is the number of
        // products the stub backend holds for these tests.
        waitUntil { list.adapter?.itemCount == 2 }
        return screen to list
    }

    @Test
    fun storePortalOpensWithDeviceAndAccessTokens() {
        // Stored before the settings screen opens, so the portal link built on tap carries it.
        AppSharePreference.putString("device_token", "dev-token-1")
        val main = settings()
        main.tap(R.id.btn_store)
        val web = follow(main, WebViewActivity::class.java)
        val token = UserSharedPreference.getString("user_access_token", "")
        assertEquals("https://store-portal.example/login/token?device_token=dev-token-1&access_token=$token",
            shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals("Store", web.text(R.id.toolbar_title))
    }

    @Test
    fun requestApprovalMakesTheStorePending() {
        backend.listing.status = "drafted"
        val main = settings()
        assertTrue(main.shown(R.id.ic_request_approval))
        main.tap(R.id.ic_request_approval)
        waitUntil { main.shown(R.id.ic_pending) }
        assertFalse(main.shown(R.id.ic_request_approval))
        assertEquals("pending", backend.listing.status)
    }

    @Test
    fun pauseForTenMinutesThenSettingsOffersResume() {
        val main = settings()
        assertEquals("Pause orders", main.text(R.id.tv_pause_order))
        main.tap(R.id.btnPauseOrder)
        val request = shadowOf(main).peekNextStartedActivityForResult()
        // The support library packs the starting fragment's index into the upper bits of a
        // fragment's request code, so only the low 16 bits are compared.
        assertEquals(20, request.requestCode and 0xffff)
        val pause = follow(main, PauseNewOrderActivity::class.java)
        pause.tap(R.id.btn_10_min)
        pause.tap(R.id.btn_Confirm)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Pause new orders for 10 minutes?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for the pause screen to close before checking the state the pause has left in the
        // backend.
        waitUntil { pause.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pause).resultCode)
        assertFalse(backend.listing.available)
        assertTrue(backend.listing.pausedUntil != null)
        // Results of started activities are not delivered on their own here, so the pause screen's
        // OK result is passed to MainActivity, which makes settings switch its label.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals("Resume orders", main.text(R.id.tv_pause_order))
    }

    @Test
    fun resumeOrdersFromSettings() {
        backend.listing.available = false
        val main = settings()
        assertEquals("Resume orders", main.text(R.id.tv_pause_order))
        main.tap(R.id.btnPauseOrder)
        waitUntil { main.text(R.id.tv_pause_order) == "Pause orders" }
        assertTrue(backend.listing.available)
        // Resuming goes straight to the backend, and no pause screen is started.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aListingWithoutAvailabilityOffersResumeAndTheButtonWaits() {
        val main = settings()
        val setting = main.supportFragmentManager.fragments.first { it is FragmentSetting }
        // Replaces the loaded listing with an empty ListingInfo through the view model's LiveData.
        // postValue delivers on the main looper, so the looper is idled before the label is
        // checked.
        ViewModelProviders.of(setting).get(ListingViewModel::class.java).eitherListingInfo.postValue(Either.right(ListingInfo()))
        looper.idle()
        assertEquals("Resume orders", main.text(R.id.tv_pause_order))
        main.tap(R.id.btnPauseOrder)
        // With no availability known, the tap neither opens the pause screen nor changes the
        // backend.
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(backend.listing.available)
    }

    @Test
    fun updateLocationByMovingTheMapAndPickingAPlace() {
        val main = settings()
        main.tap(R.id.btn_location)
        val request = shadowOf(main).peekNextStartedActivityForResult()
        val screen = follow(main, UpdateLocationActivity::class.java)
        var map: GoogleMap? = null
        (screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // Runs the posted map-ready callback, so map is set and the screen has placed the camera
        // on the listing's stored location.
        looper.idle()
        assertEquals(LatLng(11.5695, 104.9281), map!!.cameraPosition.target)
        // The user drags the map to the market, then searches for the palace.
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(11.5697, 104.9213), 15f))
        // The stub map posts a camera-idle report after each move. The lookup that follows names
        // Central Market, which lies exactly at the new target.
        waitUntil { screen.text(R.id.toolbar_title) == "Central Market, Phnom Penh" }
        // the address lookup, a network call on a device, is not made on the main thread
        assertNotSame(Looper.getMainLooper().thread, PlacesGeocoder.caller)
        screen.tap(R.id.toolbar_btn_search)
        val search = shadowOf(screen).peekNextStartedActivityForResult()
        val places = follow(screen, AutocompleteActivity::class.java)
        // Relies on the autocomplete screen's layout: the first child of its content root holds
        // the query field at index 0 and the results list at index 2.
        val root = places.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (root.getChildAt(0) as EditText).apply { setText("palace"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val found = root.getChildAt(2) as ListView
        waitUntil { found.adapter.count == 1 }
        found.performItemClick(null, 0, 0)
        // Hands the chosen place back to the location screen, which moves to it and updates its
        // title.
        shadowOf(screen).receiveResult(search.intent, shadowOf(places).resultCode, shadowOf(places).resultIntent)
        waitUntil { screen.text(R.id.toolbar_title) == "Royal Palace, Phnom Penh" }
        screen.tap(R.id.btn_confirm)
        waitUntil { screen.isFinishing }
        assertEquals(11.5640, backend.listing.lat, 1e-9)
        assertEquals(104.9310, backend.listing.long, 1e-9)
        // Passing the location screen's result to MainActivity lets the next open carry the saved
        // coordinates as extras.
        shadowOf(main).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        main.tap(R.id.btn_location)
        // Unlike peek, nextStartedActivity removes the intent from the queue.
        val again = shadowOf(main).nextStartedActivity
        assertEquals(11.5640, again.getDoubleExtra("extra_lat", 0.0), 1e-9)
        assertEquals(104.9310, again.getDoubleExtra("extra_long", 0.0), 1e-9)
    }

    @Test
    fun menuAvailabilityListsProductsAndSearchesByName() {
        val (screen, list) = availability()
        assertEquals(listOf("Beef noodle soup", "Iced lemon tea"), rows(list).map { it.text(R.id.txt_name) })
        // Passing true submits the query at once.
        screen.findViewById<SearchView>(R.id.searchView).setQuery("lemon", true)
        assertTrue(screen.shown(R.id.infoView))   // the spinner stays until the search answers
        waitUntil { list.adapter?.itemCount == 1 }
        val row = rows(list)[0]
        assertEquals("Iced lemon tea", row.text(R.id.txt_name))
        assertTrue(row.text(R.id.txt_menu_category).endsWith("| Drinks"))
    }

    @Test
    fun productMarkedUnavailableTodayAndTheListReloads() {
        val (screen, list) = availability()
        // The visibility button reveals the choice buttons; a second of idle time lets posted work
        // settle before layoutButton is checked.
        tap(rows(list)[1].findViewById(R.id.btn_visibility))
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(screen.shown(R.id.layoutButton))
        screen.tap(R.id.btn_unavailable_today)
        // After this choice the backend holds 2 for the second product, while the first keeps 1,
        // the value the later btn_available choice sets.
        waitUntil { backend.products[1].availability == 2 }
        waitUntil { rows(list).size == 2 && rows(list)[1].findViewById<ImageView>(R.id.img_visibility).let {
            shadowOf(it.drawable).createdFromResId == R.drawable.ic_invisiblity } }
        assertEquals(1, backend.products[0].availability)
        // a second change reloads the list once, when it is done
        val loads = backend.calls.count { it == "GET v1.0/listings/products/availability" }
        tap(rows(list)[1].findViewById(R.id.btn_visibility))
        looper.idleFor(Duration.ofSeconds(1))
        screen.tap(R.id.btn_available)
        waitUntil { backend.products[1].availability == 1 && rows(list).size == 2 &&
            shadowOf(rows(list)[1].findViewById<ImageView>(R.id.img_visibility).drawable).createdFromResId == R.drawable.ic_visibility }
        // A short real-time pause and another idle let any late reload land before counting;
        // exactly one more GET is expected.
        Thread.sleep(300); looper.idle()
        assertEquals(1, backend.calls.count { it == "GET v1.0/listings/products/availability" } - loads)
    }

    @Test
    fun faqShowsTenRowsThatOpen() {
        // The FAQ screen opens directly, without signing in.
        val faq = start(FaqActivity::class.java).get()
        assertEquals("FAQ", faq.text(R.id.toolbar_title))
        val list = faq.findViewById<RecyclerView>(R.id.rv_faqList)
        assertEquals(10, list.adapter!!.itemCount)
        val row = rows(list)[0]
        assertEquals("Question", row.text(R.id.tv_question))
        tap(row.findViewById(R.id.iv_toExpand))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.layout_expanse).visibility)
        assertEquals("Answer", row.text(R.id.tv_answer))
    }

    @Test
    fun searchLocationByPositionAndByNameReturnsTheChosenAddress() {
        // Starts the search at the palace's coordinates, so the lookup by position lists the
        // palace first.
        val intent = Intent(app, SearchLocationActivity::class.java).putExtra("extra_lat", 11.5640).putExtra("extra_long", 104.9310)
        val screen = start(SearchLocationActivity::class.java, intent).get()
        val list = screen.findViewById<RecyclerView>(R.id.address_list)
        // Lets main-thread work due within half a second run before the test waits on the list.
        looper.idleFor(Duration.ofMillis(500))
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals("Royal Palace, Phnom Penh", rows(list)[0].text(R.id.tv_address))
        // Sets the query without submitting, and the list then narrows to the one name match.
        screen.findViewById<SearchView>(R.id.search_view).setQuery("market", false)
        looper.idleFor(Duration.ofMillis(500))
        waitUntil { list.adapter!!.itemCount == 1 }
        // Clicking an address closes the screen at once, with its coordinates as the result.
        rows(list)[0].findViewById<View>(R.id.tv_address).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(11.5697, shadowOf(screen).resultIntent.getDoubleExtra("extra_lat", 0.0), 1e-9)
        assertEquals(104.9213, shadowOf(screen).resultIntent.getDoubleExtra("extra_long", 0.0), 1e-9)
    }

    @Test
    fun pauseNeedsADurationAndCancelSendsNothing() {
        val main = settings()
        main.tap(R.id.btnPauseOrder)
        val pause = follow(main, PauseNewOrderActivity::class.java)
        // Confirming with no duration chosen shows a prompt instead of the confirmation.
        pause.tap(R.id.btn_Confirm)
        val required = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Please choose how long to pause", required.findViewById<TextView>(android.R.id.message)!!.text.toString())
        required.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        pause.tap(R.id.btn_today)
        pause.tap(R.id.btn_Confirm)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The second dialog is a new confirmation, not the prompt shown again.
        assertTrue(confirm !== required)
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Cancelling sends nothing: after a second of idle time the screen is still open and the
        // store is still available.
        looper.idleFor(Duration.ofSeconds(1))
        assertFalse(pause.isFinishing)
        assertTrue(backend.listing.available)
    }

    @Test
    fun backendErrorsLeaveTheStoreAsItWas() {
        backend.listing.status = "drafted"
        val main = settings()
        backend.listing.status = "approved"   // approved meanwhile: the request is refused with 422
        main.tap(R.id.ic_request_approval)
        val setting = main.supportFragmentManager.fragments.first { it is FragmentSetting }
        val vm = ViewModelProviders.of(setting).get(ListingViewModel::class.java)
        // The approval LiveData gets a value once the response, refusal included, has come back,
        // which is the point at which to check the icons.
        waitUntil { vm.eitherApprovalRequest.value != null }
        assertTrue(main.shown(R.id.ic_request_approval))
        assertFalse(main.shown(R.id.ic_pending))

        main.tap(R.id.btn_location)
        val screen = follow(main, UpdateLocationActivity::class.java)
        looper.idle()
        // Stopping the backend makes the confirm request fail; the spinner hiding marks the end of
        // that request.
        backend.shutdown()
        screen.tap(R.id.btn_confirm)
        waitUntil { !screen.shown(R.id.info_view) }
        assertFalse(screen.isFinishing)
        // The stored latitude keeps its starting value, the one the map opened on.
        assertEquals(11.5695, backend.listing.lat, 1e-9)
    }
}
