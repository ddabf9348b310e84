/*
 * Robolectric tests drive the shop app's order screens against a stub backend, then check both the
 * rows the screens show and the order state the stub recorded. ShopListTest holds the shared
 * steps: it lays windows out so RecyclerView rows exist, reads each row as its visible text joined
 * by spaces, fires a list's refresh listener, adds orders through the stub's POST endpoint, and
 * follows or answers activities started for a result. OrdersTest starts MainActivity after signIn
 * and waits for the list. It then walks from a row to the detail screen, the problem menu and one
 * problem screen, and asserts the backend's status, delay and rejected reason. A screen must have
 * started its next activity before next or passResult reads it.
 */
package com.qualelor.shop

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.flydeliveries.shop.R
import com.qualelor.shop.main.activities.MainActivity
import com.qualelor.shop.ui.order.activity.OrderDetailActivity
import com.qualelor.shop.ui.order.activity.ProblemActivity
import com.qualelor.shop.ui.order.activity.ProblemDetailActivity
import com.qualelor.shop.ui.order.fragment.FragmentOrderV2
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stub.backend.StubBackend
import java.io.File
import java.time.Duration

/** Helpers shared by the order and preparing tests: rows of a list, taps past the click guards, stub orders. */
abstract class ShopListTest : AppTest() {

    fun main(): MainActivity {
        // signIn runs before MainActivity starts, and the started activity is returned.
        signIn()
        return start(MainActivity::class.java).get()
    }

    /** Lays the window out, then the list tall enough for every row; the visible row views. */
    fun rowViews(a: Activity, id: Int): List<View> {
        // Robolectric does not lay views out by itself, so the decor view is measured and laid out
        // at the display size first; that gives the list a width to use below.
        val m = a.resources.displayMetrics
        val exact = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        a.window.decorView.apply { measure(exact(m.widthPixels), exact(m.heightPixels)); layout(0, 0, m.widthPixels, m.heightPixels) }
        // An id not found in the window yields no rows rather than an exception.
        val rv = a.findViewById<RecyclerView>(id) ?: return emptyList()
        // The exact 8000 px height lets the layout manager bind every row that fits in that
        // height; rows below it are not children and are not returned.
        rv.measure(exact(rv.width), exact(8000))
        rv.layout(rv.left, rv.top, rv.right, rv.top + 8000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Each row is flattened by texts, so tests compare strings such as "103 Accepted …".
     */
    fun rows(a: Activity, id: Int) = rowViews(a, id).map { texts(it) }
    /**
     * The id must be followed by a space, so id 10 cannot match the row of 103; with no such row,
     * first throws NoSuchElementException.
     */
    fun row(a: Activity, id: Int, orderId: Int) = rowViews(a, id).first { texts(it).startsWith("$orderId ") }

    /** The visible texts of a view tree, joined by spaces. */
    fun texts(v: View?): String = when {
        // A hidden view, INVISIBLE or GONE, adds nothing, and neither does its subtree.
        v == null || v.visibility != View.VISIBLE -> ""
        // EditText is a TextView, so typed text is included as well.
        v is TextView -> v.text.toString()
        // Empty parts are dropped before joining, so a GONE name view leaves a single space, e.g.
        // "id Wednesday, 09:00 AM".
        v is ViewGroup -> (0 until v.childCount).map { texts(v.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }

    /** Pulls the list's SwipeRefreshLayout as a swipe does: its refresh listener runs. */
    fun pull(a: Activity, listId: Int) {
        // The list's direct parent must be the SwipeRefreshLayout, or the cast fails.
        val swipe = a.findViewById<View>(listId).parent as SwipeRefreshLayout
        // Reads the private mListener field by reflection and calls onRefresh directly, with no
        // gesture and no spinner; if no listener was set, the cast of null fails.
        val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (f.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Scrolls the list to its last row. */
    fun scrollToEnd(a: Activity, listId: Int) {
        val rv = a.findViewById<RecyclerView>(listId)
        // The list needs an adapter (the !!), and the target is its last position.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        // Laying out again makes the scroll take effect, so the rows at the end get bound.
        rowViews(a, listId)
    }

    /** Adds an order through the stub's own endpoint; returns its id. */
    fun addOrder(json: String): Int {
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        // A blocking call on the test thread to the stub's own "stub/orders" route, not to an app
        // endpoint.
        val answer = OkHttpClient().newCall(Request.Builder().url(baseUrl + "stub/orders").post(body).build()).execute()
        // The reply must be JSON with an integer "id", or JSONObject or getInt throws.
        return JSONObject(answer.body()!!.string()).getInt("id")
    }

    /** Restarts the stub backend without any orders. */
    fun backendWithoutOrders() {
        // The running stub is shut down before a new one starts on the edited data.
        backend.shutdown()
        // Copies the seed data with "orders" replaced by an empty array, so the other data is
        // kept.
        val data = JSONObject(File("stubs/backend/shop-data.json").readText()).put("orders", JSONArray())
        // The temp file is deleted when the JVM exits.
        val file = File.createTempFile("shop-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        backend = StubBackend(file)
        // start returns the new base URL, which is stored both here and in the "shop.api.url"
        // property; the test calls this before main() so the screen queries the empty backend.
        baseUrl = backend.start()
        System.setProperty("shop.api.url", baseUrl)
    }

    /**
     * The latest dialog must be a support AlertDialog; which takes a DialogInterface.BUTTON_*
     * constant.
     */
    fun dialogButton(which: Int) = (ShadowDialog.getLatestDialog() as android.support.v7.app.AlertDialog).getButton(which)
    /**
     * The message is read through texts, so a hidden message yields "".
     */
    fun dialogMessage() = texts((ShadowDialog.getLatestDialog() as android.support.v7.app.AlertDialog).findViewById<View>(android.R.id.message))

    /** The screen that [from] started for a result, opened with that intent. */
    fun <A : Activity> next(from: Activity, cls: Class<A>): A {
        // peekNextStartedActivity only looks, leaving the recorded start in place for follow.
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        return follow(from, cls).also { waitUntil { true } }
    }

    /** Hands [from]'s result to the screen that started it for a result. */
    fun passResult(from: Activity, to: Activity) {
        // nextStartedActivityForResult takes the recorded start off to's shadow, so each start can
        // be answered once.
        val started = shadowOf(to).nextStartedActivityForResult
        // receiveResult matches the started intent to its request and delivers from's result code
        // and data to to's onActivityResult.
        shadowOf(to).receiveResult(started.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }
}

/**
 * Tests of the orders tab, its detail screen and the problem flow, in one pane and in two.
 */
class OrdersTest : ShopListTest() {

    /**
     * The list of the orders tab; most tests read rows from it.
     */
    private val orders = R.id.rv_monogram

    /**
     * getValue throws when the stub has no order with that id; tests read and set its status,
     * delayed and rejectedReason there.
     */
    private fun order(id: Int) = backend.orders.getValue(id)

    /** Main → tap the row → its OrderDetailActivity, loaded. */
    private fun openDetail(main: MainActivity, id: Int): OrderDetailActivity {
        // Five is the count of seeded rows, so the row to tap is bound.
        waitUntil { rows(main, orders).size >= 5 }
        tap(row(main, orders, id))
        val detail = next(main, OrderDetailActivity::class.java)
        // The wait ends once the detail shows this order's receipt id, i.e. it has loaded.
        waitUntil { detail.text(R.id.tv_receipt_id) == "Receipt ID: $id" }
        return detail
    }

    /** … → problem menu → one option's ProblemDetailActivity. */
    private fun openProblem(detail: OrderDetailActivity, option: Int): Pair<ProblemActivity, ProblemDetailActivity> {
        detail.tap(R.id.toolbar_btn_problem)
        // option is the id of a layout in the problem menu; tapping it starts that problem's
        // screen.
        val problem = next(detail, ProblemActivity::class.java)
        problem.tap(option)
        return problem to next(problem, ProblemDetailActivity::class.java)
    }

    @Test
    fun ordersTabListsNewOrdersThenScheduledRefreshesAndPages() {
        val main = main()
        // Five rows are three new orders, the "Upcoming orders" header and one scheduled order.
        waitUntil { rows(main, orders).size == 5 }
        assertEquals(listOf("103 Accepted Srey Neang \$3.85", "102 Pending Rithy Chea \$2.05", "101 Pending Bopha Ly \$11.55",
            "Upcoming orders", "107 Tuesday, 12:00 PM Maly Tep"), rows(main, orders))

        // A row bound again to a customer without name or phones shows no earlier customer's name.
        val nameless = addOrder("""{"status":"schedule","user":{"name":null,"phones":null},"delivery_at":"2024-05-22 09:00:00"}""")
        // The stub only gains the order; it shows in the list after this refresh.
        pull(main, orders)
        waitUntil { rows(main, orders).size == 6 }
        // With no name shown, the row holds only its id and the delivery time.
        assertEquals("$nameless Wednesday, 09:00 AM", texts(row(main, orders, nameless)))

        val added = addOrder("""{"status":"pending","user":{"name":"Dara Pen","phones":["012000111"]},
            "items":[{"name":"Tea","quantity":2,"price":2.0}],"vat_rate":0.1}""")
        repeat(10) { addOrder("""{"status":"schedule","user":{"name":"Guest $it"},"delivery_at":"2024-05-22 18:30:00"}""") }
        pull(main, orders)
        // Worked total: 2 × 2.0 = 4.00, plus VAT at 0.1 of 0.40, gives $4.40.
        waitUntil { rows(main, orders).first() == "$added Pending Dara Pen \$4.40" }
        scrollToEnd(main, orders)
        // The seeded scheduled order 107 stays the last row after the added ones.
        waitUntil { rows(main, orders).last() == "107 Tuesday, 12:00 PM Maly Tep" }
        val all = rows(main, orders)
        // 4 new (3 seeded plus the added one) + 1 header + 12 scheduled (1 seeded, the nameless
        // one and 10 guests).
        assertEquals(4 + 1 + 12, all.size)
        assertEquals(1, all.count { it == "Upcoming orders" })
        // added + 1 is taken as the first of the ten orders added next, so the stub's ids are
        // expected to rise by one; 18:30:00 shows as "06:30 PM".
        assertEquals("Wednesday, 06:30 PM", texts(row(main, orders, added + 1).findViewById(R.id.tv_scheduled_time)))
    }

    @Test
    fun acceptingAPendingOrderOpensItsDetail() {
        val main = main()
        waitUntil { rows(main, orders).size == 5 }
        // Tapping a pending row accepts the order at the backend before the detail starts.
        tap(row(main, orders, 101))
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("accepted", order(101).status)
        val intent = shadowOf(main).nextStartedActivityForResult
        assertEquals(OrderDetailActivity::class.java.name, intent.intent.component!!.className)
        // The default of -1 would show a missing "order_id" extra.
        assertEquals(101, intent.intent.getIntExtra("order_id", -1))
        assertEquals("101 Accepted Bopha Ly \$11.55", texts(row(main, orders, 101)))
    }

    @Test
    fun orderDetailShowsItemsModifiersAndPrices() {
        val detail = openDetail(main(), 101)
        assertEquals("Client name:  Bopha Ly", detail.text(R.id.tv_user_name))
        assertEquals("Contact: 011555666", detail.text(R.id.tv_contact))
        assertEquals("Order date: 2024-05-20 11:05:00 AM", detail.text(R.id.tv_pickup_date))
        assertEquals("No onions please", detail.text(R.id.tv_note))
        // Worked prices: the soup line is $9.00 for 2, and the extra beef modifier is $1.00 × 2 =
        // $2.00.
        assertEquals(listOf("2 Beef noodle soup \$9.00 #1 Extra beef (\$1.00) \$2.00 Spicy (\$0.00) \$0.00", "1 Iced lemon tea \$1.50 #2"),
            rows(detail, R.id.rv_order_detail))
        // Subtotal 9.00 + 1.50 = 10.50; VAT 10% gives 1.05; total 11.55.
        assertEquals("\$10.50", detail.text(R.id.tv_subtotal))
        assertEquals("-\$0.00", detail.text(R.id.tv_total_delivery))
        assertEquals("VAT 10%", detail.text(R.id.vat_label))
        assertEquals("\$1.05", detail.text(R.id.tv_vat_fee))
        assertEquals("\$11.55", detail.text(R.id.tv_total))
    }

    @Test
    fun confirmStartsPreparingAndMovesTheOrderToThePreparingTab() {
        val main = main()
        val detail = openDetail(main, 103)
        detail.tap(R.id.btn_confirm)
        waitUntil { detail.isFinishing }
        assertEquals("preparing", order(103).status)
        // Checked without waiting: the row is gone by the time the detail finishes.
        assertFalse(rows(main, orders).any { it.startsWith("103 ") })
        waitUntil { rows(main, R.id.rv_preparing_main).any { it.startsWith("103 ") } }
    }

    @Test
    fun readyForPickupFromTheDetailMovesTheOrderToPickup() {
        val main = main()
        val detail = openDetail(main, 103)
        detail.tap(R.id.btn_ready_for_pickup)
        waitUntil { detail.isFinishing }
        assertEquals("ready", order(103).status)
        assertFalse(rows(main, orders).any { it.startsWith("103 ") })
        waitUntil { rows(main, R.id.rv_pickupList).any { it.startsWith("103") } }
    }

    @Test
    fun problemMenuOffersDelayContactAndCancel() {
        val detail = openDetail(main(), 103)
        detail.tap(R.id.toolbar_btn_problem)
        val problem = next(detail, ProblemActivity::class.java)
        assertEquals("Problem with order", problem.text(R.id.toolbar_title))
        // Each tap starts the problem screen for a result; taking that start off the shadow reads
        // its "problem_type" extra.
        val types = listOf(R.id.layout_delay_order, R.id.layout_contact_the_customer, R.id.layout_cancel_order).map {
            problem.tap(it)
            shadowOf(problem).nextStartedActivityForResult.intent.getStringExtra("problem_type")
        }
        assertEquals(listOf("delay_order", "contact_the_customer", "cancel_order"), types)
    }

    @Test
    fun delayingAnOrderRecordsTheMinutes() {
        val (_, delay) = openProblem(openDetail(main(), 103), R.id.layout_delay_order)
        delay.tap(R.id.btn_delay_10min)
        // The second choice replaces the first, so 20 minutes is asked about and recorded.
        delay.tap(R.id.btn_delay_20min)
        delay.tap(R.id.btn_confirm_delay)
        assertEquals("Delay 20 min?", dialogMessage())
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { delay.isFinishing }
        assertEquals(20, order(103).delayed)
    }

    @Test
    fun contactTheCustomerDialsOneOrChoosesAmongSeveral() {
        // Added before main() so that the first load lists it.
        val two = addOrder("""{"status":"accepted","user":{"name":"Nita Som","phones":["011111111","099999999"]}}""")
        val main = main()
        val (_, contact) = openProblem(openDetail(main, 103), R.id.layout_contact_the_customer)
        waitUntil { contact.text(R.id.tv_number_phone) == "Call 010222333" }
        assertEquals("Srey Neang", contact.text(R.id.tv_name))
        contact.tap(R.id.tv_number_phone)
        // One phone dials at once: ACTION_DIAL with a tel: URI.
        assertEquals("tel:010222333", shadowOf(contact).nextStartedActivity.also { assertEquals(Intent.ACTION_DIAL, it.action) }.data.toString())

        val (_, contact2) = openProblem(openDetail(main, two), R.id.layout_contact_the_customer)
        // Several phones are shown joined by spaces; tapping them opens a chooser instead of
        // dialing.
        waitUntil { contact2.text(R.id.tv_number_phone) == "Call 011111111 099999999" }
        contact2.tap(R.id.tv_number_phone)
        val chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("011111111", "099999999"), chooser.items.map { it.toString() })
        // Item 1 is the second number, and it is the one dialed.
        chooser.clickOnItem(1)
        assertEquals("tel:099999999", shadowOf(contact2).nextStartedActivity.data.toString())
    }

    @Test
    fun cancelWithAPresetReasonClosesTheScreensAndDropsTheRow() {
        val main = main()
        val detail = openDetail(main, 103)
        val (problem, cancel) = openProblem(detail, R.id.layout_cancel_order)
        cancel.tap(R.id.btn_cancel_dont_have_enough)
        cancel.tap(R.id.btn_confirm)
        waitUntil { cancel.isFinishing }
        assertEquals("rejected", order(103).status)
        assertEquals("Not enough items in stock", order(103).rejectedReason)
        assertFalse(rows(main, orders).any { it.startsWith("103 ") })
        // The cancel screen's result finishes the problem menu, whose own result then finishes the
        // detail.
        passResult(cancel, problem)
        assertTrue(problem.isFinishing)
        passResult(problem, detail)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun cancelWithAWrittenReasonAndRefusesAnEmptyOne() {
        val main = main()
        val (_, cancel) = openProblem(openDetail(main, 102), R.id.layout_cancel_order)
        cancel.tap(R.id.btn_cancel_other)
        cancel.tap(R.id.btn_confirm)
        // An empty written reason is refused with this message, and nothing is sent.
        assertEquals("Please select a reason to cancel", dialogMessage())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("accepted", order(102).status)
        assertFalse(cancel.isFinishing)

        // The backend refuses the first reason (the order is ready meanwhile) and says why; the edited text is sent next.
        order(102).status = "ready"
        cancel.findViewById<EditText>(R.id.et_cancel_write_here).setText("Kitchen closed")
        cancel.tap(R.id.btn_confirm)
        // The refused reason shows the backend's message, and the screen stays open.
        waitUntil { dialogMessage() == "Order 102 is ready; it cannot become rejected." }
        order(102).status = "accepted"
        cancel.findViewById<EditText>(R.id.et_cancel_write_here).setText("Kitchen closed early")
        cancel.tap(R.id.btn_confirm)
        waitUntil { cancel.isFinishing }
        // The reason recorded is the text present at the last confirm.
        assertEquals("Kitchen closed early", order(102).rejectedReason)
        assertFalse(rows(main, orders).any { it.startsWith("102 ") })
    }

    @Test
    fun delayNeedsAChoiceAndBackendErrorsLeaveTheScreens() {
        val main = main()
        val (_, delay) = openProblem(openDetail(main, 103), R.id.layout_delay_order)
        delay.tap(R.id.btn_confirm_delay)
        // Confirming with no delay chosen shows this message, and nothing is recorded.
        assertEquals("Please select the delay time", dialogMessage())
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(order(103).delayed)
        assertFalse(delay.isFinishing)

        // The order was taken elsewhere meanwhile: accepting it again is refused, no detail opens.
        OkHttpClient().newCall(Request.Builder().url(baseUrl + "v1.0/listings/orders/102/accept")
            .header("X-Access-Token", backend.accessTokens.first()).post(RequestBody.create(null, ByteArray(0))).build()).execute()
        // The order was accepted by a direct call just before, so the app's accept is refused.
        tap(row(main, orders, 102))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { true }
        // No detail started for the refused accept.
        assertNull(shadowOf(main).nextStartedActivity)
        // The row keeps its Pending text, since the refused accept does not change it.
        assertEquals("102 Pending Rithy Chea \$2.05", texts(row(main, orders, 102)))
    }

    @Test
    fun withoutOrdersTheNoDataViewShows() {
        // Must come before main() so that the screen loads from the empty stub.
        backendWithoutOrders()
        val main = main()
        waitUntil { main.findViewById<View>(R.id.layout_no_data_monogram).visibility == View.VISIBLE }
        assertEquals(0, rows(main, orders).size)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun twoPaneOpensTheDetailBesideTheListAndCancelsInPlace() {
        val main = main()
        waitUntil { rows(main, orders).size == 5 }
        tap(row(main, orders, 103))
        waitUntil { main.findViewById<TextView>(R.id.tv_receipt_id)?.text == "Receipt ID: 103" }
        tap(row(main, orders, 101))
        // Tapping the pending order 101 accepts it and replaces the detail beside the list.
        waitUntil { order(101).status == "accepted" && main.findViewById<TextView>(R.id.tv_receipt_id)?.text == "Receipt ID: 101" }
        // The detail's rows were bound again to the next order: their modifier lists keep one spacing.
        assertEquals(1, main.findViewById<RecyclerView>(R.id.rv_modifier_items).itemDecorationCount)
        // view!! requires newInstance to return the fragment already shown; its no-data view is
        // hidden while a detail is open.
        assertEquals(View.GONE, FragmentOrderV2.newInstance().view!!.findViewById<View>(R.id.layout_no_data).visibility)
        assertEquals("\$11.55", main.text(R.id.tv_total))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iv_toolbar_problem).visibility)

        // In two panes the problem menu, cancel screen and reason open inside the main screen, not
        // as new activities.
        main.tap(R.id.iv_toolbar_problem)
        waitUntil { main.findViewById<View>(R.id.layout_cancel_order) != null }
        assertEquals("Problem with order", main.text(R.id.tv_detail_title))
        main.tap(R.id.layout_cancel_order)
        waitUntil { main.findViewById<View>(R.id.btn_cancel_problem_with_staff) != null }
        main.tap(R.id.btn_cancel_problem_with_staff)
        main.tap(R.id.btn_confirm)
        // Waits for both the backend status and the row leaving the list.
        waitUntil { order(101).status == "rejected" && rows(main, orders).none { it.startsWith("101 ") } }
        assertEquals("Problem with staff", order(101).rejectedReason)
        // With its order cancelled, the detail pane shows its no-data view.
        assertEquals(View.VISIBLE, FragmentOrderV2.newInstance().view!!.findViewById<View>(R.id.layout_no_data).visibility)
    }
}
