/*
 * Shows one order's details and lets the user move it on to preparing or ready for pickup. The
 * order id, the list position and the status come from the arguments bundle, and a
 * ListingViewModel request loads the detail. Its observer fills mItemList for OrderDetailAdapter
 * and then fills the summary views in setupData. Each of the two buttons sends a request. On
 * success the observer refreshes FragmentPreparing or FragmentPickup and calls removeItemAt on
 * FragmentOrderV2. It then removes this fragment in two-pane mode and otherwise finishes the
 * activity.
 */
package com.qualelor.shop.ui.order.fragment

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.SystemClock
import arrow.core.Either
import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.bean.listing.DataItem
import com.qualelor.shop.bean.listing.ItemsItem
import com.qualelor.shop.databinding.FragmentOrderDetailBinding
import com.qualelor.shop.ui.order.adapter.OrderDetailAdapter
import com.qualelor.shop.ui.pickup.fragment.FragmentPickup
import com.qualelor.shop.ui.preparing.fragment.FragmentPreparing
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.extensions.formatCurrency
import com.qualelor.shop.utils.extensions.gone
import com.qualelor.shop.utils.extensions.showToast
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.ListingViewModel
import android.support.v7.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_order_detail.*
import java.text.SimpleDateFormat

class FragmentOrderDetail : BaseFragment<FragmentOrderDetailBinding>() {

    private val TAG = "FragmentOrderDetail"
    private lateinit var listingViewModel: ListingViewModel
    /**
     * One timestamp is shared by both buttons, so a tap on either button within 1000 ms of the
     * last accepted tap on either one is ignored.
     */
    private var mLastClickTime: Long = 0
    /**
     * The same list object is handed to OrderDetailAdapter in initList, so the listing observer
     * clears and refills it in place rather than replacing it.
     */
    private val mItemList = mutableListOf<ItemsItem>()
    private lateinit var orderDetailAdapter: OrderDetailAdapter
    private var orderId = -1
    /**
     * Row index in FragmentOrderV2 that is passed to removeItemAt once a prepare or ready request
     * succeeds.
     */
    private var orderDataPosition = -1
    private var status = ""
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Assigned only in the eitherListingDetail observer, and setupData reads it, so setupData must
     * run only after that assignment.
     */
    private lateinit var mListingDetail: DataItem

    override fun layoutResId() = R.layout.fragment_order_detail

    companion object {
        /**
         * The keys written here must match those read in getBundleData; generateBundle writes the
         * same three keys for callers that build the fragment themselves.
         */
        fun getInstance(orderId: Int, orderDataPosition: Int, status: String): FragmentOrderDetail {
            val fragmentOrderDetail = FragmentOrderDetail()
            val args = Bundle()
            args.putInt("order_id", orderId)
            args.putInt("order_data_position", orderDataPosition)
            args.putString("status", status)
            fragmentOrderDetail.arguments = args
            return fragmentOrderDetail
        }

        fun generateBundle(orderId: Int, orderDataPosition: Int, status: String): Bundle {
            val args = Bundle()
            args.putInt("order_id", orderId)
            args.putInt("order_data_position", orderDataPosition)
            args.putString("status", status)
            return args
        }
    }

    /**
     * getBundleData must run before the request so that orderId and status are set, and initList
     * must run before initEvent so the adapter exists when the listing observer uses it.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        listingViewModel = initInjectViewModel(ListingViewModel::class.java)
        getBundleData()
        initList()
        initGUI()
        initEvent()
    }

    private fun initList() {
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // activity!! throws if the fragment is not attached when the view is set up.
        orderDetailAdapter = OrderDetailAdapter(activity!!, mItemList)
        fBinding?.rvOrderDetail?.layoutManager = layoutManager
        fBinding?.rvOrderDetail?.isNestedScrollingEnabled = false
        fBinding?.rvOrderDetail?.adapter = orderDetailAdapter
    }

    private fun getBundleData() {
        val bundle = arguments!!
        orderId = bundle.getInt("order_id")
        orderDataPosition = bundle.getInt("order_data_position")
        // The !! throws when no "status" entry was supplied, so every caller must pass a status.
        status = bundle.getString("status")!!
    }

    /**
     * Acts only when infoView is non-null; it rereads the arguments and requests the detail again
     * for the stored order id.
     */
    fun refreshData() {
        if (infoView != null) {
            getBundleData()
            getOrderDetail(orderId)
        }
    }

    /**
     * The result is not returned here; it arrives through the eitherListingDetail observer
     * registered in initEvent.
     */
    private fun getOrderDetail(orderId: Int) {
        infoView.showLoading()
        this.orderId = orderId
        listingViewModel.getListingDetail(orderId)
        // For "schedule" orders both action buttons are hidden, and no code here shows them again.
        if (status == "schedule") {
            fBinding?.btnConfirm?.gone()
            fBinding?.btnReadyForPickup?.gone()
        }
    }

    private fun initGUI() {
        getOrderDetail(orderId)
    }

    private fun initEvent() {
        fBinding?.btnReadyForPickup?.setSafeOnClickListener {
            // Example: if the last accepted tap was at 5000 ms, a tap at 5600 ms is dropped (600 <
            // 1000) and a tap at 6100 ms is accepted.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return@setSafeOnClickListener

            mLastClickTime = SystemClock.elapsedRealtime()
            setReadyPickup(true)
            setPrepare(false)
            infoView.showLoading()
            // The outcome is handled asynchronously by the eitherReadyOrder observer.
            listingViewModel.clickReadyOrder(orderId)
            setReadyPickup(false)
        }
        fBinding?.btnConfirm?.setSafeOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return@setSafeOnClickListener

            mLastClickTime = SystemClock.elapsedRealtime()
            setReadyPickup(false)
            setPrepare(true)
            infoView.showLoading()
            listingViewModel.clickPrepareOrder(orderId)
            setPrepare(false)
        }

        // The observers use this fragment as the lifecycle owner, so they receive values only
        // while it is active.
        listingViewModel.eitherListingDetail.observe(this, Observer {
            infoView.hide()
            when (it) {
                is Either.Left -> {

                }
                is Either.Right -> {
                    AppUtil.showLog(TAG, it.b.dataDataItem.toString())
                    // The !! throws if a successful response carries no data item.
                    mListingDetail = it.b.dataDataItem!!
                    mItemList.clear()
                    if (mListingDetail.items != null) {
                        mItemList.addAll(mListingDetail.items!!)
                    }
                    orderDetailAdapter.notifyDataSetChanged()
                    setupData()
                }
            }
        })

        listingViewModel.eitherReadyOrder.observe(this, Observer {
            infoView.hide()
            when (it) {
                is Either.Left -> {
                    activity?.showToast(it.a.info.message)
                }
                is Either.Right -> {
                    AppUtil.showLog(TAG, "eitherReadyOrder")
                    FragmentPickup.newInstance().refreshData()
                    if (AppUtil.isTwoPane()) {
                        FragmentOrderV2.newInstance().removeItemAt(orderDataPosition)
                        // In two-pane mode the detail sits beside the list in the same activity,
                        // so only this fragment is removed; otherwise the whole activity is
                        // finished.
                        destroyView()
                    } else {
                        FragmentOrderV2.newInstance().removeItemAt(orderDataPosition)
                        activity!!.finish()
                        activity!!.overridePendingTransition(R.anim.hold, R.anim.exit)
                    }
                }
            }
        })

        listingViewModel.eitherPrepareOrder.observe(this, Observer {
            infoView.hide()
            when (it) {
                is Either.Left -> {
                    activity?.showToast(it.a.info.message)
                }
                is Either.Right -> {
                    AppUtil.showLog(TAG, "eitherPrepareOrder")
                    FragmentPreparing.newInstance().refreshData()
                    if (AppUtil.isTwoPane()) {
                        FragmentOrderV2.newInstance().removeItemAt(orderDataPosition)
                        destroyView()
                    } else {
                        FragmentOrderV2.newInstance().removeItemAt(orderDataPosition)
                        activity!!.finish()
                        activity!!.overridePendingTransition(R.anim.hold, R.anim.exit)
                    }
                }
            }
        })
    }

    /**
     * Hides the problem button on FragmentOrderV2 before removing this fragment through its
     * fragment manager.
     */
    private fun destroyView() {
        FragmentOrderV2.newInstance().hideProblemButton()
        val transaction = fragmentManager!!.beginTransaction()
        transaction.remove(this)
        transaction.commit()
    }

    private fun setupData() {
        val dateFormat = "yyyy-MM-dd HH:mm:ss"
        val formatter = SimpleDateFormat(dateFormat)
        // Converts the stored 24-hour time to a 12-hour time with a marker, e.g. 13:05:00 becomes
        // 01:05:00 PM.
        val formatterLocal = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a")
        val value = formatter.parse("${mListingDetail.createdAt}")
        tv_pickup_date.text = "${resources.getString(R.string.order_date)}: ${formatterLocal.format(value)}"
        tv_receipt_id.text = "${resources.getString(R.string.receipt_id)}: ${mListingDetail.id}"
        tv_user_name.text = "${resources.getString(R.string.client_name)}:  ${mListingDetail.user?.name}"

        // A null or empty note hides the whole note container.
        if (mListingDetail.note != "" && mListingDetail.note != null) {
            tv_note.text = mListingDetail.note
        } else {
            note_container.gone()
        }

        // Phone numbers are joined with single spaces, e.g. [a, b] gives "a b". An exception,
        // including a null user or phone list, is logged and leaves the contact text as it was.
        try {
            var phone = ""
            val list = mListingDetail.user!!.phones!!
            for (number in list) {
                phone = if (phone == "") {
                    "$number"
                } else {
                    "$phone $number"
                }
            }

            tv_contact.text = "${resources.getString(R.string.contact)}: $phone"
        } catch (err: Exception) {
            AppUtil.showLog(TAG, err.toString())
        }
        tv_subtotal.text = formatCurrency(mListingDetail.subtotalPrice.toString())
        // A payer of "user" shows a negated zero. Any other non-null payer shows the delivery
        // price negated, and a null payer leaves the text unchanged.
        if (mListingDetail.deliveryPayer != null) {
            if (mListingDetail.deliveryPayer == "user") {
                tv_total_delivery.text = "-${formatCurrency("0.00")}"
            } else {
                tv_total_delivery.text = "-${formatCurrency(mListingDetail.deliveryPrice.toString())}"
            }
        }
        // VAT is subtotal times rate, e.g. 200.0 × 0.1 = 20.0, and the label shows (0.1 ×
        // 100).toInt() = 10 as "10%".
        tv_vat_fee.text = formatCurrency((mListingDetail.subtotalPrice * mListingDetail.vatRate).toString())
        vat_label.text = "${resources.getString(R.string.vat_10_percent)} ${(mListingDetail.vatRate * 100).toInt()}%"
        tv_total.text = formatCurrency(mListingDetail.calculateTotalPrice().toString())
    }

    fun setReadyPickup(value: Boolean) {
    }

    fun setPrepare(value: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
