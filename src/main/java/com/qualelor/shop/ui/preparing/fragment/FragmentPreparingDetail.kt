/*
 * Shows one order in the preparing state and lets staff mark it ready for pickup. The fragment
 * reads an order id and a list position from its arguments and asks ListingViewModel for that
 * order's detail. When the observed result arrives, it refills the item list and the summary
 * labels. The ready button sends the same id back to the view model. On success the fragment
 * refreshes pickup, removes the entry at the stored position from preparing, then closes either
 * itself (two-pane) or the whole activity.
 */
package com.qualelor.shop.ui.preparing.fragment

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.SystemClock
import android.support.v7.widget.LinearLayoutManager
import arrow.core.Either
import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.bean.listing.DataItem
import com.qualelor.shop.bean.listing.ItemsItem
import com.qualelor.shop.databinding.FragmentPreparingDetailBinding
import com.qualelor.shop.main.activities.MainActivity
import com.qualelor.shop.ui.order.adapter.OrderDetailAdapter
import com.qualelor.shop.ui.pickup.fragment.FragmentPickup
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.extensions.formatCurrency
import com.qualelor.shop.utils.extensions.gone
import com.qualelor.shop.utils.extensions.visible
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.ListingViewModel
import kotlinx.android.synthetic.main.fragment_preparing_detail.*
import java.text.SimpleDateFormat

class FragmentPreparingDetail : BaseFragment<FragmentPreparingDetailBinding>() {

    companion object {
        /**
         * getInstance and generateBundle write the same two keys that getBundleData reads back, so
         * a key must be renamed in all three places together.
         */
        fun getInstance(orderId: Int, orderDataPosition: Int): FragmentPreparingDetail {
            val fragment = FragmentPreparingDetail()
            val bundle = Bundle()
            bundle.putInt("prepare_id", orderId)
            bundle.putInt("prepare_data_id", orderDataPosition)

            fragment.arguments = bundle
            return fragment
        }

        fun generateBundle(orderId: Int, orderDataPosition: Int) : Bundle{
            val bundle = Bundle()
            bundle.putInt("prepare_id", orderId)
            bundle.putInt("prepare_data_id", orderDataPosition)
            return bundle
        }

    }

    private val TAG = "FragmentPreparingDetail"

    /**
     * Holds -1 until getBundleData runs; if a key is missing from the arguments, Bundle.getInt
     * yields 0 instead.
     */
    private var orderId = -1
    private var orderDataPosition = -1
    private lateinit var listingViewModel: ListingViewModel
    /**
     * Assigned only on a successful detail result; setupData reads it, so setupData must never run
     * before that first success.
     */
    private lateinit var mListingDetail : DataItem
    private lateinit var layoutManager : LinearLayoutManager
    private lateinit var orderDetailAdapter : OrderDetailAdapter
    /**
     * The adapter is built with this same list object, so updates clear and refill it in place and
     * then notify the adapter.
     */
    private val mItemList = ArrayList<ItemsItem>()

    override fun onInitView(savedInstanceState: Bundle?) {

        listingViewModel = initInjectViewModel(ListingViewModel::class.java)

        // Order matters here: arguments fill orderId before the request, and initList must create
        // the adapter before the observer can notify it.
        getBundleData()
        initList()
        initGUI()
        initEvent()
        initObserver()
    }

    private fun initList() {
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        orderDetailAdapter = OrderDetailAdapter(activity!!, mItemList)
        fBinding?.rvOrderDetail?.layoutManager = layoutManager
        // With nested scrolling off, the list scrolls together with its enclosing layout instead
        // of on its own.
        fBinding?.rvOrderDetail?.isNestedScrollingEnabled = false
        fBinding?.rvOrderDetail?.adapter = orderDetailAdapter
    }

    /**
     * elapsedRealtime of the last accepted tap on the ready button, in milliseconds.
     */
    private var mLastClickTime: Long = 0

    fun getBundleData(){
        orderId = arguments!!.getInt("prepare_id")
        orderDataPosition = arguments!!.getInt("prepare_data_id")
    }

    fun refreshData(){
        // Runs only once infoView exists; it re-reads the arguments and requests the detail again.
        if(infoView != null){
            getBundleData()
            getOrderDetail(orderId)
        }

    }

    private fun initGUI() {
        getOrderDetail(orderId)
    }

    private fun initEvent() {
        fBinding?.btnReadyForPickup?.setSafeOnClickListener {
            // Ignore repeated taps within one second
            if(SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return@setSafeOnClickListener
            }
            // For example, taps at 5000 and 5600 ms are 600 apart, so the second is ignored; a tap
            // at 6100 would be accepted.
            mLastClickTime = SystemClock.elapsedRealtime()

            listingViewModel.clickReadyOrder(orderId)
            // The loading state stays up until the eitherReadyOrder observer hides it.
            infoView.showLoading()
        }
    }

    private fun initObserver() {
        listingViewModel.eitherListingDetail.observe(this, Observer { value ->
            when(value){
                is Either.Left -> {
                    // On failure the message replaces the loading state, and the previous detail
                    // and list stay as they were.
                    infoView.showInfo(value.a.info.message)
                }
                is Either.Right -> {
                    AppUtil.showLog(TAG, "${value.b.dataDataItem}")
                    mListingDetail = value.b.dataDataItem!!

                    mItemList.clear()
                    // A null item list leaves the adapter empty rather than failing.
                    if(mListingDetail.items != null)
                        mItemList.addAll(mListingDetail.items!!)

                    orderDetailAdapter.notifyDataSetChanged()
                    setupData()
                }
            }
        })

        listingViewModel.eitherReadyOrder.observe(this, Observer { value->
            infoView.hide()
            // A failed ready request only hides the loading state and shows no message.
            when(value){
                is Either.Left -> {

                }
                is Either.Right ->{
                    FragmentPickup.newInstance().refreshData()
                    // In two-pane mode only this fragment is removed; otherwise the whole activity
                    // finishes with the exit animation.
                    if(AppUtil.isTwoPane()){
                        FragmentPreparing.newInstance().removeItemAt(orderDataPosition)
                        destroyView()
                    }else{
                        FragmentPreparing.newInstance().removeItemAt(orderDataPosition)
                        activity!!.finish()
                        activity!!.overridePendingTransition(R.anim.hold, R.anim.exit)
                    }
                }
            }
        })
    }


    private fun getOrderDetail(orderId : Int){
        infoView.showLoading()
        // Storing the id here makes the ready button act on the order that was last loaded.
        this.orderId = orderId
        listingViewModel.getListingDetail(orderId)
    }

    private fun destroyView(){
        (activity as MainActivity).hideProblemButton()
        // Removes this fragment through its own fragment manager; the cast above requires the host
        // to be MainActivity.
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentTransaction.remove(this)
        fragmentTransaction.commit()
    }

    private fun setupData(){

        infoView.hide()

        // The 24-hour time is read with "HH"; the display format shows it as 12-hour with am/pm.
        var date_pickup_format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var formatDate = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a")
        // A stored time such as 14:05:00 is displayed as 02:05:00 PM; the am/pm text follows the
        // default locale.
        val datePickUp = date_pickup_format.parse("${mListingDetail.createdAt}")
        tv_pickup_date.text = resources.getString(R.string.order_date) + ": " +
                "${formatDate.format(datePickUp)}"

        tv_receipt_id.text = resources.getString(R.string.receipt_id) +": ${mListingDetail.id}"
        tv_user_name.text = resources.getString(R.string.client_name) +":  ${mListingDetail.user?.name}"

        // Only null hides the note block; an empty note still shows it.
        if(mListingDetail.note == null){
            layout_note.gone()
        }else{
            layout_note.visible()
        }

        tv_note.text = mListingDetail.note

        try {
            // Phones are joined with single spaces, so ["111","222"] becomes "111 222"; a null
            // user or phone list is caught below and leaves the contact label unchanged.
            val phones = mListingDetail.user!!.phones
            var joinedPhones: String = ""
            for (phone in phones!!) {
                if (joinedPhones == "")
                    joinedPhones += phone
                else
                    joinedPhones += " $phone"
            }

            tv_contact.text = resources.getString(R.string.contact) + ": " + joinedPhones

        }catch (e : java.lang.Exception){
            AppUtil.showLog(TAG, "$e")
        }


        tv_subtotal.text = formatCurrency("${mListingDetail.subtotalPrice}")

        // A payer of "user" shows a zero deduction, any other payer shows deliveryPrice as
        // negative, and a null payer leaves the label untouched.
        if(mListingDetail.deliveryPayer != null){
            if(mListingDetail.deliveryPayer == "user"){
                tv_total_delivery.text = "-" + formatCurrency("0.00")

            }else{
                tv_total_delivery.text = "-" + formatCurrency("${mListingDetail.deliveryPrice}")

            }
        }

        // VAT is subtotal times rate, so 200 × 0.1 gives 20.0; the label truncates the percent, so
        // 0.075 shows as 7%.
        tv_vat_fee.text = formatCurrency("${mListingDetail.subtotalPrice * mListingDetail.vatRate}")
        vat_label.text = resources.getString(R.string.vat_10_percent) + " " + (mListingDetail.vatRate*100).toInt() + "%"

        // The total comes from calculateTotalPrice, not from the figures shown above.
        tv_total.text = formatCurrency("${mListingDetail.calculateTotalPrice()}")

    }

    override fun layoutResId(): Int {
        return R.layout.fragment_preparing_detail
    }
}
