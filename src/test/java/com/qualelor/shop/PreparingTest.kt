/*
 * Robolectric tests drive the preparing tab of the main screen, its detail screen and the problem
 * screens for delay, contact and cancel against the stub backend. The list, tap, pull, paging and
 * activity helpers come from ShopListTest, and orders are seeded with addOrder. Tests change
 * backend.orders directly to stand for changes made elsewhere between taps, and they assert on row
 * texts and backend fields. Screens are opened in a chain of main, detail, problem choice and
 * problem detail, and results are passed back up that chain.
 */
package com.qualelor.shop

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.flydeliveries.shop.R
import com.qualelor.shop.main.activities.MainActivity
import com.qualelor.shop.ui.preparing.fragment.FragmentPreparing
import com.qualelor.shop.ui.preparing.activity.PreparingDetailActivity
import com.qualelor.shop.ui.preparing.activity.ProblemPrepareActivity
import com.qualelor.shop.ui.preparing.activity.ProblemPrepareDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

class PreparingTest : ShopListTest() {

    /**
     * The preparing RecyclerView; every row helper below reads this list.
     */
    private val list = R.id.rv_preparing_main

    /**
     * getValue throws NoSuchElementException for an id the backend no longer holds.
     */
    private fun order(id: Int) = backend.orders.getValue(id)

    /**
     * Rows that show no text are dropped, so the counts below cover only rows with text.
     */
    private fun prepRows(main: MainActivity) = rows(main, list).filter { it.isNotEmpty() }

    /** An order that started preparing [minutesAgo] minutes ago (the listing prepares in 15). */
    private fun preparing(name: String, minutesAgo: Int): Int {
        // Formatted in the device's local time; for minutesAgo 5 this is 300 000 ms before now.
        val at = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() - minutesAgo * 60_000L))
        return addOrder("""{"status":"preparing","user":{"name":"$name","phones":["012333444"]},"prepared_at":"$at",
            "items":[{"name":"Tea","quantity":1,"price":2.0}]}""")
    }

    private fun openDetail(main: MainActivity, id: Int): PreparingDetailActivity {
        // The match is on "id " with the space, so id 10 does not select 104.
        waitUntil { prepRows(main).any { it.startsWith("$id ") } }
        tap(row(main, list, id))
        val detail = next(main, PreparingDetailActivity::class.java)
        waitUntil { detail.text(R.id.tv_receipt_id) == "Receipt ID: $id" }
        return detail
    }

    private fun openProblem(detail: PreparingDetailActivity, option: Int): Pair<ProblemPrepareActivity, ProblemPrepareDetailActivity> {
        // The toolbar problem button opens the option list, and option picks which problem screen
        // follows.
        detail.tap(R.id.toolbar_btn_problem)
        val problem = next(detail, ProblemPrepareActivity::class.java)
        problem.tap(option)
        return problem to next(problem, ProblemPrepareDetailActivity::class.java)
    }

    @Test
    fun preparingTabShowsTimeLeftRefreshesAndPages() {
        val main = main()
        waitUntil { prepRows(main).size == 1 }
        // A row whose 15 minutes have passed shows "Ready for pickup" instead of a time.
        assertEquals(listOf("104 Piseth Heng Ready for pickup"), prepRows(main))

        val fresh = preparing("Sok Dara", 5)
        pull(main, list)
        waitUntil { prepRows(main).size == 2 }
        val cell = row(main, list, fresh)
        // The gray cover is visible while the order is not yet due.
        assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.image_ready_cover_gray).visibility)
        // Due time is prepared_at plus 15 minutes; prepared 5 minutes ago, the row shows a time 10
        // minutes from now in hh:mm a.
        val due = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(order(fresh).preparedAt).time + 15 * 60_000L
        assertEquals("$fresh Sok Dara ${SimpleDateFormat("hh:mm a").format(Date(due))}", texts(cell))

        repeat(10) { preparing("Guest $it", 20) }
        pull(main, list)
        // Twelve orders now exist, but the first page shows only 10.
        waitUntil { prepRows(main).size == 10 }
        scrollToEnd(main, list)
        // Twelve rows: ten guests, the fresh order and 104, which is the oldest and comes last.
        waitUntil { prepRows(main).size == 12 }
        assertEquals("104 Piseth Heng Ready for pickup", prepRows(main).last())

        // After a refresh the scroll asks for page 2 again.
        pull(main, list)
        waitUntil { prepRows(main).size == 10 }
        scrollToEnd(main, list)
        waitUntil { prepRows(main).size == 12 }

        // Page 2 comes back empty, its orders marked ready elsewhere: the rows of page 1 stay.
        pull(main, list)
        waitUntil { prepRows(main).size == 10 }
        // Both page-2 orders are marked ready in the backend, so page 2 comes back empty.
        order(fresh).status = "ready"
        order(104).status = "ready"
        // isLoadData is private, so it is read reflectively to know when the page-2 request has
        // ended.
        val loading = FragmentPreparing::class.java.getDeclaredField("isLoadData").apply { isAccessible = true }
        scrollToEnd(main, list)
        waitUntil { !(loading.get(FragmentPreparing.newInstance()) as Boolean) }
        assertEquals(10, prepRows(main).size)
        // An empty second page must not show the no-data layout over the rows already listed.
        assertNotEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_no_data_preparing).visibility)
    }

    @Test
    fun readyFromACellMovesTheOrderToPickup() {
        val main = main()
        waitUntil { prepRows(main).size == 1 }
        // The cell's ready cover marks the order ready without opening the detail.
        tap(row(main, list, 104).findViewById(R.id.image_ready_cover))
        waitUntil { order(104).status == "ready" && prepRows(main).isEmpty() }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_no_data_preparing).visibility)
        // The order appears once in the pickup list.
        waitUntil { rows(main, R.id.rv_pickupList).count { it.contains("104") } == 1 }
    }

    @Test
    fun aRowBoundAgainToAnOrderWithoutNameOrPhonesShowsNoName() {
        val main = main()
        waitUntil { prepRows(main).size == 1 }
        val nameless = addOrder("""{"status":"preparing","user":{"name":null,"phones":null},"prepared_at":"2024-05-20 10:40:00",
            "items":[{"name":"Tea","quantity":1,"price":2.0}]}""")
        pull(main, list)
        waitUntil { prepRows(main).size == 2 }
        // With a null name and no phones, the reused row shows only the id and its status, with no
        // client name.
        assertEquals("$nameless Ready for pickup", texts(row(main, list, nameless)))
    }

    @Test
    fun preparingDetailShowsTheOrderAndMarksItReady() {
        val main = main()
        val detail = openDetail(main, 104)
        assertEquals("Client name:  Piseth Heng", detail.text(R.id.tv_user_name))
        assertEquals("Office delivery, 3rd floor", detail.text(R.id.tv_note))
        assertEquals(listOf("3 Fried rice with pork \$12.00 #5 Extra beef (\$1.00) \$3.00"), rows(detail, R.id.rv_order_detail))
        // Subtotal 12.00, no delivery fee, VAT 10% of 12.00 = 1.20, total 13.20.
        assertEquals(listOf("\$12.00", "-\$0.00", "VAT 10%", "\$1.20", "\$13.20"),
            listOf(R.id.tv_subtotal, R.id.tv_total_delivery, R.id.vat_label, R.id.tv_vat_fee, R.id.tv_total).map { detail.text(it) })
        detail.tap(R.id.btn_ready_for_pickup)
        // The detail closes itself once the order is marked ready.
        waitUntil { detail.isFinishing }
        assertEquals("ready", order(104).status)
        assertTrue(prepRows(main).isEmpty())
    }

    @Test
    fun preparingProblemsDelayContactAndCancel() {
        val main = main()
        val (_, delay) = openProblem(openDetail(main, 104), R.id.layout_delay_order)
        delay.tap(R.id.btn_delay_5min)
        // The confirm button opens a dialog, and its positive button sends the delay.
        delay.tap(R.id.btn_confirm_delay)
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { delay.isFinishing }
        assertEquals(5, order(104).delayed)

        val (_, contact) = openProblem(openDetail(main, 104), R.id.layout_contact_the_customer)
        waitUntil { contact.text(R.id.tv_number_phone) == "Call 093444555" }
        assertEquals("Piseth Heng", contact.text(R.id.tv_name))
        contact.tap(R.id.tv_number_phone)
        assertEquals(Intent.ACTION_DIAL, shadowOf(contact).nextStartedActivity.action)

        val (_, leave) = openProblem(openDetail(main, 104), R.id.layout_cancel_order)
        // This button closes the cancel screen without rejecting, so 104 opens again below.
        leave.tap(R.id.btn_cancel_order)
        assertTrue(leave.isFinishing)

        val detail = openDetail(main, 104)
        val (problem, cancel) = openProblem(detail, R.id.layout_cancel_order)
        // A preset reason is picked before confirming, and it is sent as the rejected_reason.
        cancel.tap(R.id.btn_cancel_problem_with_staff)
        cancel.tap(R.id.btn_confirm)
        waitUntil { cancel.isFinishing }
        assertEquals("rejected", order(104).status)
        assertEquals("Problem with staff", order(104).rejectedReason)
        assertTrue(prepRows(main).isEmpty())
        // Passing the result up the chain closes the problem list, then the detail.
        passResult(cancel, problem)
        assertTrue(problem.isFinishing)
        passResult(problem, detail)
        assertTrue(detail.isFinishing)

        // A written reason refused once (the order is ready meanwhile) is sent as edited the next time.
        val other = preparing("Sok Dara", 20)
        pull(main, list)
        val (_, written) = openProblem(openDetail(main, other), R.id.layout_cancel_order)
        written.tap(R.id.btn_cancel_other)
        written.findViewById<EditText>(R.id.et_cancel_write_here).setText("Out of rice")
        order(other).status = "ready"
        written.tap(R.id.btn_confirm)
        // The information view hides once the refused request has answered.
        waitUntil { written.findViewById<View>(R.id.infoView).visibility == View.GONE }
        order(other).status = "preparing"
        written.findViewById<EditText>(R.id.et_cancel_write_here).setText("Out of rice and noodles")
        written.tap(R.id.btn_confirm)
        waitUntil { written.isFinishing }
        assertEquals("Out of rice and noodles", order(other).rejectedReason)
    }

    @Test
    fun readyRefusedByTheBackendKeepsTheRow() {
        val main = main()
        waitUntil { prepRows(main).size == 1 }
        // Rejects 104 through the API before the tap, so the ready request is refused.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(baseUrl + "v1.0/listings/orders/104/reject")
            .header("X-Access-Token", backend.accessTokens.first())
            .post(okhttp3.FormBody.Builder().add("rejected_reason", "elsewhere").build()).build()).execute()
        tap(row(main, list, 104).findViewById(R.id.image_ready_cover))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The refusal shows a toast, hides the progress view and keeps the row.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Order 104 is rejected; it cannot become ready." }
        assertEquals(View.GONE, main.findViewById<View>(R.id.infoview_prepare).visibility)
        assertEquals("rejected", order(104).status)
        assertEquals(listOf("104 Piseth Heng Ready for pickup"), prepRows(main))

        // The order is gone from the backend: its detail says so instead of loading on.
        backend.orders.remove(104)
        // The row is still listed, so its detail opens and asks for an order the backend no longer
        // has.
        tap(row(main, list, 104))
        val detail = next(main, PreparingDetailActivity::class.java)
        waitUntil { texts(detail.findViewById(R.id.infoView)) == "Order not found." }
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun twoPaneShowsTheDetailBesideTheListAndDelaysInPlace() {
        val main = main()
        // Page 1 of the view pager shows the preparing tab.
        main.findViewById<android.support.v4.view.ViewPager>(R.id.view_pager)!!.currentItem = 1
        waitUntil { prepRows(main).size == 1 }
        tap(row(main, list, 104))
        // In two-pane mode the detail loads in the main activity instead of a new one.
        waitUntil { main.findViewById<android.widget.TextView>(R.id.tv_receipt_id)?.text == "Receipt ID: 104" }
        assertEquals("\$13.20", main.text(R.id.tv_total))
        assertEquals(View.GONE, FragmentPreparing.newInstance().view!!.findViewById<View>(R.id.layout_no_data).visibility)

        // The problem options and the delay screen also open in place, inside the pane.
        main.tap(R.id.iv_toolbar_problem)
        waitUntil { main.findViewById<View>(R.id.layout_delay_order) != null }
        main.tap(R.id.layout_delay_order)
        waitUntil { main.findViewById<View>(R.id.btn_delay_30min) != null }
        assertEquals("Delay order", main.text(R.id.tv_detail_title))
        main.tap(R.id.btn_delay_30min)
        main.tap(R.id.btn_confirm_delay)
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait ends when the delay is saved and the pane shows the detail with its ready
        // button again.
        waitUntil { order(104).delayed == 30 && main.findViewById<View>(R.id.btn_ready_for_pickup) != null }

        main.tap(R.id.btn_ready_for_pickup)
        waitUntil { order(104).status == "ready" && prepRows(main).isEmpty() }
        // Marking the last order ready empties the list, which shows its no-data layout.
        assertEquals(View.VISIBLE, FragmentPreparing.newInstance().view!!.findViewById<View>(R.id.layout_no_data).visibility)
    }
}
