/*
 * Robolectric tests drive the main screen's pickup and history tabs, their detail screens and the
 * push-message service against a stub backend reached over HTTP at baseUrl. Orders are seeded by
 * posting JSON to stub endpoints, and driver status changes are posted one by one before or during
 * a test. Lists are read by scrolling each adapter position into view and flattening its shown
 * TextViews into "text|" strings, and taps first advance the paused main-looper clock. The
 * activity controller is kept in a field so the @After hook can tear the screen down. Sign-out on
 * the server followed by signIn makes a request fail with 401, then succeed.
 */
package com.qualelor.shop

import android.app.NotificationManager
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.flydeliveries.shop.R
import com.google.firebase.messaging.RemoteMessage
import com.qualelor.shop.main.activities.MainActivity
import com.qualelor.shop.service.MyFirebaseMessagingService
import com.qualelor.shop.ui.order.fragment.FragmentOrderV2
import com.qualelor.shop.ui.orderhistory.activity.OrderDetailHistoryActivity
import com.qualelor.shop.ui.orderhistory.fragment.FragmentOrderHistory
import com.qualelor.shop.ui.other.fragment.DriverInfoDialog
import com.qualelor.shop.ui.pickup.activity.PickupDetailActivity
import com.qualelor.shop.ui.pickup.fragment.FragmentPickup
import com.qualelor.shop.utils.StickyHeader.StickyHeaders
import com.qualelor.shop.viewmodel.ListingViewModel
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Pickup tab, driver info, pickup and history details, likes, history tab, push messages. */
class PickupHistoryTest : AppTest() {
    /**
     * Set only by main(tab); tests that start their activities directly leave it null, and the
     * safe calls in closeMain then skip the teardown.
     */
    private var main: ActivityController<MainActivity>? = null

    /** Stops the tabs' 30 s timers. */
    @After
    fun closeMain() { runCatching { main?.pause()?.stop()?.destroy() } }

    /**
     * Sends a JSON body when json is non-null and a form of the given pairs otherwise, which is
     * empty when none are given. The reply is parsed as one JSON object, so a reply that is not
     * JSON makes the constructor throw.
     */
    private fun stub(path: String, json: String? = null, vararg form: Pair<String, String>): JSONObject {
        val body = if (json != null) RequestBody.create(MediaType.parse("application/json"), json)
        else FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        return JSONObject(OkHttpClient().newCall(Request.Builder().url(baseUrl + path).post(body).build()).execute().body()!!.string())
    }

    /** A customer's order in [status] (ready: the shop has made it ready); driver 22 then moves it through [moves]. */
    private fun order(name: String, vararg moves: String, status: String = "ready"): Int {
        // The seeded client has two phones and one item of 2 × 2.5, so with vat_rate 0.1 the total
        // is 5.00 + 0.50, which the detail tests expect as "$5.50".
        val id = stub("stub/orders", """{"status":"$status","user":{"id":900,"name":"$name","phones":["012000111","098000222"]},
            "items":[{"id":1,"name":"Soup","quantity":2,"price":2.5}],"delivery_payer":"user","vat_rate":0.1}""").getInt("id")
        // Moves apply only after the order exists, in the order given, because each posts against
        // its id.
        drive(id, *moves)
        return id
    }

    /**
     * One form request per move, always with driver 22, so ("picking_up", "completed") makes two
     * sequential calls.
     */
    private fun drive(id: Int, vararg moves: String) = moves.forEach { stub("stub/orders/$id/driver-status", null, "status" to it, "driver_id" to "22") }

    /**
     * Runs every main-looper task due within the next ms milliseconds of the paused clock; 50 ms
     * is enough for a scroll to bind its holders.
     */
    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Signs in, opens the main screen on [tab] and waits for that tab's list. */
    private fun main(tab: Int): MainActivity {
        signIn()
        // The controller is stored before anything can fail, so the @After hook still destroys the
        // activity when a later wait throws.
        val m = start(MainActivity::class.java).also { main = it }.get()
        // Page 2 is the pickup tab and page 3 the history tab, the same split that tab() and
        // list() use.
        m.findViewById<ViewPager>(R.id.view_pager).currentItem = tab
        waitUntil { list(tab).adapter != null }
        idle(1000)   // the clock past the cells' 1 s tap guard
        return m
    }

    /**
     * Any number other than 2 selects the history fragment. The static instance must already
     * exist, or the !! throws.
     */
    private fun tab(tab: Int): Fragment = if (tab == 2) FragmentPickup.mInstant!! else FragmentOrderHistory.mInstant!!
    /**
     * The RecyclerView id follows the same split as tab(), so both helpers must be called with the
     * same number.
     */
    private fun list(tab: Int): RecyclerView = tab(tab).view!!.findViewById(if (tab == 2) R.id.rv_pickupList else R.id.rv_history_monogram)

    /**
     * Depth-first, with the TextView case tested before ViewGroup. A shown TextView with empty
     * text still adds "|", so a nameless client reads as "id||…". Hidden views add nothing.
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> if (v.isShown) v.text.toString() + "|" else ""
        is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /** Every row of the tab's list, as "text|text|" each, scrolled into view one by one. */
    private fun rows(tab: Int): List<String> = (0 until list(tab).adapter!!.itemCount).map { texts(at(tab, it)) }
    /**
     * Each position is scrolled to and idled before its holder is taken, because holders outside
     * the laid-out range are null and the !! would throw.
     */
    private fun at(tab: Int, i: Int): View = list(tab).let { rv -> rv.scrollToPosition(i); idle(); rv.findViewHolderForAdapterPosition(i)!!.itemView }
    /**
     * The match is on "id|" with the pipe, so id 10 does not select row 105. The lazy sequence
     * stops at the first hit, and first() throws when no row matches.
     */
    private fun row(tab: Int, id: Int): View =
        (0 until list(tab).adapter!!.itemCount).asSequence().map { at(tab, it) }.first { texts(it).startsWith("$id|") }

    /**
     * The 600 ms idle spaces consecutive taps apart. The assertion fails when performClick reports
     * that no click listener ran.
     */
    private fun View.tap(id: Int = View.NO_ID) { idle(600); assertTrue((if (id == View.NO_ID) this else findViewById<View>(id)).performClick()) }

    /** A pull on the tab's list, as SwipeRefreshLayout reports it. */
    private fun swipe(tab: Int) {
        val s = tab(tab).view!!.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        // Set before calling the listener, as SwipeRefreshLayout does for a real pull, so the
        // tests can check that the fragment clears it afterwards. The listener is read
        // reflectively from the private mListener field.
        s.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(s) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Picks row [index] of the latest list dialog and returns the intent it started from [from]. */
    private fun pick(from: android.app.Activity, index: Int): Intent {
        // The item is clicked with a view built by the dialog's own adapter, which is how the list
        // dialog's click handler receives it.
        val lv = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        lv.performItemClick(lv.adapter.getView(index, null, lv), index, index.toLong())
        // Reads the next activity intent the shadow recorded for from, so it must be called right
        // after the item click.
        return shadowOf(from).nextStartedActivity
    }

    /** Ends the session on the server: the app's next requests get 401 until [signIn]. */
    private fun signOutOnServer() = OkHttpClient().newCall(Request.Builder().url(baseUrl + "v1.0/auth/sign-out").post(FormBody.Builder().build())
        .header("X-Access-Token", backend.accessTokens.first()).build()).execute().close()

    /** The view model of the detail fragment tagged [tag], to wait for an answer that shows nothing. */
    private fun model(a: FragmentActivity, tag: String) =
        ViewModelProviders.of(a.supportFragmentManager.findFragmentByTag(tag)!!).get(ListingViewModel::class.java)

    /** An order of a client named [name] (null: none) without a phone list. */
    private fun phoneless(name: String?, extra: String = "") = stub("stub/orders",
        """{"status":"ready","user":{"id":901,"name":${name?.let { "\"$it\"" }},"phones":null}$extra}""").getInt("id")

    /**
     * Builds the service through Robolectric and hands it a RemoteMessage built from the given
     * pairs, as if the message had just arrived.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(mapOf(*data)))

    @Test
    fun pickupTabShowsDriverOrWaitingAndRefreshes() {
        val waiting = order("Waiting Client")
        val driven = order("Driven Client", "picking_up")
        main(2)
        // Newest first and seeded order 105 last; an order with a driver shows the driver's name
        // and "Arriving", and one without shows "Waiting for a driver".
        assertEquals(listOf("$driven|Driven Client|Vanna Sok|Arriving|", "$waiting|Waiting Client|Waiting for a driver|", "105|Chenda Ouk|Dara Kim|Arriving|"), rows(2))
        // After these moves the driven order should leave the list and the waiting order should
        // gain a driver on the next refresh.
        drive(driven, "completed")
        drive(waiting, "picking_up")
        val nameless = phoneless(null)   // its row reuses a holder that showed another client
        swipe(2)
        // The refresh answers asynchronously, so the wait ends only when the newest, nameless
        // order heads the list.
        waitUntil { rows(2).first().startsWith("$nameless|") }
        assertEquals(listOf("$nameless||Waiting for a driver|", "$waiting|Waiting Client|Vanna Sok|Arriving|", "105|Chenda Ouk|Dara Kim|Arriving|"), rows(2))
        // The fragment must clear the spinner once the refresh has answered.
        assertFalse(tab(2).view!!.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing)
        // The completed order leaves the pickup list but stays in the backend.
        assertEquals("completed", backend.orders[driven]!!.status)
    }

    @Test
    fun pickupTabLoadsTheSecondPageOnScroll() {
        // Ten new orders fill the first page, which leaves seeded order 105 for the second.
        val ids = (1..10).map { order("Client $it") }
        main(2)
        assertEquals(11, list(2).adapter!!.itemCount)   // 10 orders and the loading row
        // Scrolling to the loading row at position 10 asks for the next page.
        list(2).scrollToPosition(10)
        // Position 10 holds an order cell, with an orderId view, once page 2 has replaced the
        // loading row.
        waitUntil { at(2, 10).findViewById<View>(R.id.orderId) != null }
        assertEquals(ids.reversed().map { "$it" } + "105", rows(2).map { it.substringBefore("|") })   // 11 orders, no loading row
    }

    @Test
    fun driverAvatarOpensDriverInfo() {
        val driven = order("Driven Client", "picking_up")
        main(2)
        // The avatar opens a DriverInfoDialog filled with driver 22's profile, whose phones are
        // joined with " / ".
        row(2, driven).tap(R.id.driver_profile)
        val dialog = ShadowDialog.getLatestDialog() as DriverInfoDialog
        val shown = { id: Int -> dialog.findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("Vanna Sok", "Male", "015333444 / 096333444", "Suzuki Smash", "2B-5678"),
            listOf(R.id.driverName, R.id.gender, R.id.phoneNumber, R.id.vehicleModel, R.id.plateNumber).map(shown))
        // shown still reads from the first dialog object, so the test expects that same dialog to
        // be refilled with the other driver.
        row(2, 105).tap(R.id.driver_profile)
        assertEquals("Dara Kim", shown(R.id.driverName))
        assertEquals("2A-1234", shown(R.id.plateNumber))
        // The close button must dismiss the dialog.
        dialog.findViewById<View>(R.id.btnClose).tap()
        assertFalse(dialog.isShowing)
    }

    private fun openPickupDetail(id: Int): PickupDetailActivity {
        val m = main(2)
        // On a phone-sized screen the tap starts a separate detail activity rather than filling a
        // pane.
        row(2, id).tap(R.id.pickup_container)
        val detail = follow(m, PickupDetailActivity::class.java)
        waitUntil { detail.text(R.id.tv_receipt_id).endsWith(": $id") }
        return detail
    }

    @Test
    fun pickupDetailShowsOrderAndDialsDriverAndClient() {
        val detail = openPickupDetail(order("Driven Client", "picking_up"))
        assertTrue(detail.text(R.id.tv_user_name).endsWith("Driven Client"))
        assertEquals("Vanna Sok", detail.text(R.id.driverName))
        // Both driver phones follow "Call " on one line, separated by a space.
        assertEquals("Call 015333444 096333444", detail.text(R.id.driverNumber))
        assertEquals("Contact: 012000111 098000222", detail.text(R.id.tv_contact))
        assertEquals("$5.50", detail.text(R.id.tv_total))
        detail.findViewById<View>(R.id.driverNumber).tap()
        // The tap shows a list dialog of the driver's phones; index 1 dials the second.
        val call = pick(detail, 1)
        assertEquals(Intent.ACTION_DIAL to "tel:096333444", call.action to call.data.toString())
        detail.findViewById<View>(R.id.tv_contact).tap()
        // The contact list dials the client's first phone at index 0.
        assertEquals("tel:012000111", pick(detail, 0).data.toString())
    }

    @Test
    fun dislikeThenLikeDriverFromPickupDetail() {
        val detail = openPickupDetail(order("Driven Client", "picking_up"))
        val counts = { detail.text(R.id.tv_like_count) to detail.text(R.id.tv_dislike_count) }
        // Driver 22 starts with 4 likes and no dislikes.
        assertEquals("4" to "0", counts())
        // With the session ended, the dislike request gets 401.
        signOutOnServer()
        detail.findViewById<View>(R.id.btn_dislike).tap()
        // The failure shows nothing on screen, so the wait is on the view model's LiveData holding
        // an answer.
        waitUntil { model(detail, "FragmentPickupDetail").eitherUnlikeDriverStatus.value != null }
        assertEquals("4" to "0", counts())   // a failed dislike shows nothing, and the next tap sends it again
        signIn()
        detail.findViewById<View>(R.id.btn_dislike).tap()
        waitUntil { counts() != "4" to "0" }
        assertEquals("4" to "1", counts())
        assertEquals("unlike", backend.drivers[22]!!.shopVote)
        detail.findViewById<View>(R.id.btn_like).tap()
        waitUntil { counts() != "4" to "1" }
        // Switching from dislike to like moves the vote: likes 4 → 5, dislikes 1 → 0.
        assertEquals("5" to "0", counts())
        val d = backend.drivers[22]!!
        assertEquals(listOf(5, 0, "like"), listOf(d.likeCount, d.dislikeCount, d.shopVote))
        // A second like sends nothing: the driver is already liked.
        detail.findViewById<View>(R.id.btn_like).tap()
        idle(100)
        assertEquals("5" to "0", counts())
        assertEquals(5, backend.drivers[22]!!.likeCount)
    }

    @Test
    fun historyTabGroupsByDateAndRefreshes() {
        val first = order("First Client", "picking_up", "completed")
        // Created after First but completed before it: rows go by completion, so each day has one header.
        val older = order("Older Client", "picking_up", "completed").also { backend.orders[it]!!.completedAt = "2024-05-20 09:00:00" }
        main(3)
        // The first 10 characters of completedAt are its date part, the text of a day header.
        val today = backend.orders[first]!!.completedAt!!.take(10)
        val rows = rows(3)
        // Header rows are those without a client name: today, the back-dated order's day and
        // seeded order 106's day.
        assertEquals(listOf("$today|", "2024-05-20|", "2024-05-19|"), rows.filter { !it.contains("Client") && !it.contains("Prak") })
        // Index 0 is today's header, so the most recently completed order is at index 1.
        assertTrue(rows[1].startsWith("$first|First Client|Completed|$5.50|"))
        // Index 0 today's header, 1 first, 2 header, 3 older, 4 header, 5 order 106.
        assertEquals("106|Kosal Prak|Completed|$3.85|6:35 PM|", rows[5])
        val adapter = list(3).adapter as StickyHeaders
        // Only header positions stick to the top of the list.
        assertEquals(listOf(true, false), listOf(0, 1).map { adapter.isStickyHeader(it) })
        val second = order("Second Client", "picking_up", "completed")
        swipe(3)
        // Seven rows: three headers and four orders.
        waitUntil { list(3).adapter!!.itemCount == 7 }
        assertSame(adapter, list(3).adapter)   // a refresh keeps the list's adapter and scroll place
        assertEquals(listOf("$today|", "$second|", "$first|", "2024-05-20|", "$older|", "2024-05-19|", "106|"),
            rows(3).map { it.substringBefore("|") + "|" })
    }

    @Test
    fun historyTabLoadsOnlyTheNewOrdersOfTheSecondPage() {
        // Ten orders completed today fill the first page.
        val ids = (1..10).map { order("Client $it", "picking_up", "completed") }
        main(3)
        assertEquals(12, list(3).adapter!!.itemCount)   // a header, 10 orders, the loading row
        // Position 11 is the loading row; reaching it asks for page 2.
        list(3).scrollToPosition(11)
        waitUntil { list(3).adapter!!.itemCount != 12 }
        assertEquals(13, list(3).adapter!!.itemCount)   // and a second header with order 106
        val today = backend.orders[ids[0]]!!.completedAt!!.take(10)
        // Page 2 adds only order 106 and its header; none of the ten orders appears twice.
        assertEquals(listOf(today) + ids.reversed().map { "$it" } + listOf("2024-05-19", "106"), rows(3).map { it.substringBefore("|") })
    }

    @Test
    fun historyDetailShowsOrderDriverAndLikes() {
        val m = main(3)
        // The history cell's container opens the history detail activity.
        row(3, 106).tap(R.id.cell_monogram_container)
        val detail = follow(m, OrderDetailHistoryActivity::class.java)
        waitUntil { detail.text(R.id.tv_receipt_id).endsWith(": 106") }
        assertTrue(detail.text(R.id.tv_user_name).endsWith("Kosal Prak"))
        assertEquals("Vanna Sok", detail.text(R.id.driverName))
        assertEquals("Contact: 078123123", detail.text(R.id.tv_contact))
        assertEquals("$3.85", detail.text(R.id.tv_total))
        detail.findViewById<View>(R.id.driver_profile).tap()
        // The avatar on the history detail opens the same driver dialog as the pickup list.
        assertEquals("Suzuki Smash", (ShadowDialog.getLatestDialog() as DriverInfoDialog).findViewById<TextView>(R.id.vehicleModel).text)
        detail.findViewById<View>(R.id.tv_contact).tap()
        assertEquals("tel:078123123", pick(detail, 0).data.toString())
        val counts = { detail.text(R.id.tv_like_count) to detail.text(R.id.tv_dislike_count) }
        // Fetched once and reused, since each failed vote is observed only through its LiveData.
        val votes = model(detail, "FragmentOrderDetailHistory")
        signOutOnServer()
        detail.findViewById<View>(R.id.btn_dislike).tap()
        waitUntil { votes.eitherUnlikeDriverStatus.value != null }
        assertEquals("4" to "0", counts())   // failed votes show nothing, and the next taps send them again
        signIn()
        detail.findViewById<View>(R.id.btn_dislike).tap()
        waitUntil { counts() != "4" to "0" }
        assertEquals("4" to "1", counts())
        signOutOnServer()
        detail.findViewById<View>(R.id.btn_like).tap()
        waitUntil { votes.eitherLikeDriverStatus.value != null }
        // The failed like leaves the counts at 4 and 1.
        assertEquals("4" to "1", counts())
        signIn()
        detail.findViewById<View>(R.id.btn_like).tap()
        waitUntil { counts() != "4" to "1" }
        // The like replaces the dislike: likes 4 → 5, dislikes 1 → 0.
        assertEquals("5" to "0", counts())
        assertEquals("like", backend.drivers[22]!!.shopVote)
    }

    /** Taps on a detail whose load failed do nothing; a client without phones has nothing to dial; noon shows as PM. */
    @Test
    fun detailsBeforeTheirDataAndOfAClientWithoutPhones() {
        // A created_at time of 12:30 checks that noon takes the PM suffix.
        val id = phoneless("Noon Client", ",\"driver_id\":22,\"created_at\":\"2024-05-19 12:30:00\"")
        signIn()
        // The app keeps its token while the server no longer accepts it, so each detail load below
        // gets 401.
        signOutOnServer()
        for ((cls, key, tag) in listOf(Triple(PickupDetailActivity::class.java, "prepare_id", "FragmentPickupDetail"),
                Triple(OrderDetailHistoryActivity::class.java, "history_id", "FragmentOrderDetailHistory"))) {
            // The detail activity is started directly with its id extra, without the main screen.
            val failed = start(cls, Intent(app, cls).putExtra(key, id)).get()
            waitUntil { model(failed, tag).eitherListingDetail.value != null }
            // Each view still has a click listener, since tap asserts performClick, but with no
            // data loaded none of them opens a dialog or sends a vote.
            listOf(R.id.btn_like, R.id.btn_dislike, R.id.driver_profile, R.id.driverNumber, R.id.tv_contact).forEach { failed.findViewById<View>(it).tap() }
            assertNull(ShadowDialog.getLatestDialog())
            assertNull(model(failed, tag).eitherLikeDriverStatus.value)
        }
        signIn()
        // After signIn the same order loads on both detail screens.
        for ((cls, key) in listOf(PickupDetailActivity::class.java to "prepare_id", OrderDetailHistoryActivity::class.java to "history_id")) {
            val detail = start(cls, Intent(app, cls).putExtra(key, id)).get()
            waitUntil { detail.text(R.id.tv_receipt_id).endsWith(": $id") }
            assertTrue(detail.text(R.id.tv_pickup_date).endsWith("2024-05-19 12:30:00 PM"))
            detail.findViewById<View>(R.id.tv_contact).tap()
            // With no phone list, a tap on the contact opens no dialog.
            assertNull(ShadowDialog.getLatestDialog())
        }
    }

    /** Both tabs are reused: a view made again shows its list once, not a replayed or doubled answer. */
    @Test
    fun recreatedTabViewsShowTheirListOnce() {
        val m = main(2)
        // The history tab is created next to the pickup tab, so its list also loads.
        waitUntil { list(3).adapter != null }
        // Detaching destroys the tabs' views but keeps the fragments, so their view models outlive
        // it.
        listOf(2, 3).forEach { m.supportFragmentManager.beginTransaction().detach(tab(it)).commitNow() }
        val ready = order("Ready Client")
        val done = order("Done Client", "picking_up", "completed")
        // Attaching makes the views again, and each loads its list anew with the orders added
        // meanwhile.
        listOf(2, 3).forEach { m.supportFragmentManager.beginTransaction().attach(tab(it)).commitNow() }
        waitUntil { listOf(2, 3).all { list(it).adapter != null } && rows(2).any { it.startsWith("$ready|") } && rows(3).any { it.startsWith("$done|") } }
        // Each order appears exactly once: no stale or doubled rows.
        assertEquals(listOf("$ready|Ready Client|Waiting for a driver|", "105|Chenda Ouk|Dara Kim|Arriving|"), rows(2))
        val today = backend.orders[done]!!.completedAt!!.take(10)
        assertEquals(listOf(today, "$done", "2024-05-19", "106"), rows(3).map { it.substringBefore("|") })
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun twoPanePickupShowsTheDetailBesideTheList() {
        val driven = order("Driven Client", "picking_up")
        val m = main(2)
        // Two orders and no loading row, since the first page is not full.
        assertEquals(2, list(2).adapter!!.itemCount)
        row(2, driven).tap(R.id.pickup_container)
        val pane = tab(2).view!!.findViewById<View>(R.id.pickupList_detail_container)
        waitUntil { pane.findViewById<TextView>(R.id.tv_receipt_id)?.text?.endsWith(": $driven") == true }
        // No activity is started in two-pane mode.
        assertNull(shadowOf(m).nextStartedActivity)
        assertEquals(View.GONE, tab(2).view!!.findViewById<View>(R.id.layout_no_data).visibility)
        assertEquals("Vanna Sok", pane.text(R.id.driverName))
        // Tapping another row replaces the pane's content with that order.
        row(2, 105).tap(R.id.pickup_container)
        waitUntil { pane.text(R.id.tv_receipt_id).endsWith(": 105") }
        assertEquals("Dara Kim", pane.text(R.id.driverName))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun twoPaneHistoryShowsTheDetailBesideTheList() {
        val done = order("Done Client", "picking_up", "completed")
        val m = main(3)
        // Today's header, the new order, a second header and order 106.
        assertEquals(4, rows(3).size)
        row(3, 106).tap(R.id.cell_monogram_container)
        val pane = tab(3).view!!.findViewById<View>(R.id.history_detail_container)
        waitUntil { pane.findViewById<TextView>(R.id.tv_receipt_id)?.text?.endsWith(": 106") == true }
        assertNull(shadowOf(m).nextStartedActivity)
        row(3, done).tap(R.id.cell_monogram_container)
        waitUntil { pane.text(R.id.tv_receipt_id).endsWith(": $done") }
    }

    @Test
    fun pushShowsNotificationAndRefreshesTheTabOfItsCode() {
        val waiting = order("Waiting Client")
        main(2)
        // Reads the orders tab's list as flattened text after one idle.
        val orders = { FragmentOrderV2.mInstant!!.view!!.findViewById<RecyclerView>(R.id.rv_monogram).let { rv -> idle(); texts(rv) } }
        val newOrder = order("New Client", status = "pending")
        // Code s-10 refreshes the orders list, where the pending order then shows up.
        push("body" to "A new order", "badge" to "3", "code" to "s-10")
        // The service posts its notification under id 0.
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("A new order", n.extras.getCharSequence("android.text").toString())
        assertEquals(3, n.number)
        assertEquals("fcm_default_channel", n.channelId)
        // The notification's content intent opens MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
        waitUntil { orders().contains("$newOrder") }
        val accepted = order("Accepted Client", status = "accepted")
        push("body" to "Order accepted", "badge" to "4", "code" to "s-20")
        waitUntil { orders().contains("$accepted") }
        drive(waiting, "picking_up")
        // Code s-30 refreshes the pickup tab, which then shows the driver.
        push("body" to "A driver is coming", "badge" to "5", "code" to "s-30")
        waitUntil { rows(2).contains("$waiting|Waiting Client|Vanna Sok|Arriving|") }
        drive(waiting, "completed")
        // Code s-40 refreshes both tabs: the completed order moves to history and leaves pickup.
        push("body" to "Order delivered", "badge" to "6", "code" to "s-40")
        waitUntil { rows(3).any { it.startsWith("$waiting|") } && rows(2).size == 1 }
        // The extra idle lets any second refresh land, so a doubled history row would be counted.
        idle(200)
        assertEquals(1, rows(3).count { it.startsWith("$waiting|") })
        assertEquals(listOf("105|Chenda Ouk|Dara Kim|Arriving|"), rows(2))
    }

    @Test
    fun pushWithoutBodyOnlySetsTheBadgeAndOtherCodesRefreshNothing() {
        main(2)
        // A badge without a body still posts notification 0, with the count and no text.
        push("badge" to "7")
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val n = manager.getNotification(0)
        assertEquals(7, n.number)
        assertNull(n.extras.getCharSequence("android.text"))
        val waiting = order("Waiting Client")
        // Code u-10 refreshes no tab, so the waiting order must not appear.
        push("body" to "Hello", "badge" to "1", "code" to "u-10")
        idle(500)
        // The body replaces the earlier notification under the same id 0.
        assertEquals("Hello", manager.getNotification(0).extras.getCharSequence("android.text").toString())
        // The badge-only notification before it did not leave the messages' channel at low importance.
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, app.getSystemService(NotificationManager::class.java).getNotificationChannel(manager.getNotification(0).channelId).importance)
        assertFalse(rows(2).any { it.startsWith("$waiting|") })
    }

    @Test
    fun emptiedPickupListShowsNoDataAndAFailedRefreshKeepsTheRows() {
        main(2)
        // The order's status changes on the server but stays in the list.
        drive(105, "picking_up")
        // The session ends on the server: the refresh gets 401.
        signOutOnServer()
        swipe(2)
        // With the 401, the wait ends when the fragment has cleared the spinner.
        waitUntil { !tab(2).view!!.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing }
        // The failed refresh keeps the rows from before.
        assertEquals(listOf("105|Chenda Ouk|Dara Kim|Arriving|"), rows(2))
        signIn()
        drive(105, "completed")
        swipe(2)
        // Completing the only order empties the list on the next refresh.
        waitUntil { list(2).adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, tab(2).view!!.findViewById<View>(R.id.layout_no_data_pickup).visibility)
    }
}
