/*
 * Shows one pickup order's details for the order id passed in the fragment arguments, along with
 * its items, driver and customer contacts, and the driver's like and dislike state. onInitView
 * sets things up in this order: the view model, the arguments, the item list, the detail request,
 * the click handlers and then the observers. The eitherListingDetail observer is the only place
 * that sets mListingDetail, and every click handler reads it. A successful like or dislike does
 * not reload the details. Instead it adjusts the counts already on screen and the driver's flags
 * in mListingDetail.
 */
package com.qualelor.shop.ui.pickup.fragment

import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import arrow.core.Either

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.bean.listing.DataItem
import com.qualelor.shop.bean.listing.ItemsItem
import com.qualelor.shop.databinding.FragmentPickupDetailBinding
import com.qualelor.shop.ui.order.adapter.OrderDetailAdapter
import com.qualelor.shop.ui.other.fragment.DriverInfoDialog
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.formatCurrency
import com.qualelor.shop.utils.extensions.gone
import com.qualelor.shop.viewmodel.ListingViewModel

import kotlinx.android.synthetic.main.fragment_pickup_detail.*

import java.text.SimpleDateFormat

class FragmentPickupDetail : BaseFragment<FragmentPickupDetailBinding>() {
    private val TAG = "FragmentPickupDetail"
    /**
     * Stays -1 only until getBundleData runs. After that, a missing "prepare_id" key gives 0,
     * because Bundle.getInt defaults to 0.
     */
    private var orderId = -1;
    private lateinit var orderDetailAdapter: OrderDetailAdapter
    private lateinit var listingViewModel: ListingViewModel
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Assigned only in the success branch of the detail observer. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why the click handlers test isInitialized
     * first.
     */
    lateinit var mListingDetail: DataItem

    /**
     * This same list instance is handed to OrderDetailAdapter, so it is cleared and refilled in
     * place rather than replaced. A new list would leave the adapter showing the old one.
     */
    private val mItemList = mutableListOf<ItemsItem>()
    /**
     * Created on the first profile tap and reused on later taps.
     */
    private var driverInfoDialog: DriverInfoDialog? = null


    companion object {
        /**
         * The keys "prepare_id" and "prepare_data_id" must match the ones getBundleData reads.
         */
        fun getInstance(orderId: Int, position: Int): FragmentPickupDetail {
            val fragmentOrderDetail = FragmentPickupDetail()
            val bundle = Bundle()
            bundle.putInt("prepare_id", orderId)
            bundle.putInt("prepare_data_id", position)

            fragmentOrderDetail.arguments = bundle
            return fragmentOrderDetail
        }

        /**
         * Builds the same argument bundle as getInstance, but without creating the fragment.
         */
        fun generateBundle(orderId: Int, position: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt("prepare_id", orderId)
            bundle.putInt("prepare_data_id", position)
            return bundle
        }
    }



    override fun layoutResId(): Int = R.layout.fragment_pickup_detail
    /**
     * The view model must exist before initGUI and initObserver use it. initList also runs before
     * the observers, so the adapter is ready when the first result calls notifyDataSetChanged.
     */
    override fun onInitView(bundle: Bundle?) {
        listingViewModel = initInjectViewModel(ListingViewModel::class.java)

        getBundleData()
        initList()
        initGUI()
        initEvent()
        initObserver()
    }

    private fun getBundleData() {
        // The fragment must be created with arguments, as getInstance does, or the !! throws.
        arguments!!.let {
            orderId = it.getInt("prepare_id")
            it.getInt("prepare_data_id")
        }
    }

    private fun initList() {
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL

        orderDetailAdapter = OrderDetailAdapter(activity!!, mItemList)

        // If fBinding is null, these safe calls skip the list setup without any error.
        fBinding?.rvOrderDetail?.layoutManager = layoutManager
        fBinding?.rvOrderDetail?.isNestedScrollingEnabled = false
        fBinding?.rvOrderDetail?.adapter = orderDetailAdapter
    }
    /**
     * Reloads only while infoView exists. It re-reads the arguments, so the id fetched is always
     * the one in the bundle.
     */
    fun refreshData(){
        if (infoView!=null){
            getBundleData()
            getOrderDetail(orderId)
        }
    }

    private fun initGUI() {
        getOrderDetail(orderId)
    }

    private fun initEvent() {
        // Taps before mListingDetail is loaded do nothing; after that a non-null driver is needed,
        // otherwise the !! calls throw. A request goes out only when the driver is not already
        // disliked.
        btn_dislike.setSafeOnClickListener {
            if (this::mListingDetail.isInitialized && !mListingDetail.driver?.isDislike!!){
                listingViewModel.unlikeDriver(mListingDetail.driver?.id!!)
            }
        }
        btn_like.setSafeOnClickListener {
            if (this::mListingDetail.isInitialized && !mListingDetail.driver?.isLike!!){
                listingViewModel.likeDriver(mListingDetail.driver?.id!!)
            }
        }
        driver_profile.setSafeOnClickListener {
            if (this::mListingDetail.isInitialized && mListingDetail.driver != null) {
                if (driverInfoDialog == null){
                    // The first tap builds the dialog for the current driver and shows it. Later
                    // taps pass the driver to showDriver and call show only when showDriver
                    // returns false. The cancel listener does nothing.
                    driverInfoDialog = DriverInfoDialog(context!!, false, DialogInterface.OnCancelListener {  }, mListingDetail.driver!!)
                    driverInfoDialog?.show()
                }else{
                    driverInfoDialog?.let {
                        if (!it.showDriver(mListingDetail.driver!!)) driverInfoDialog?.show()
                    }
                }
            }
        }
        driverNumber.setSafeOnClickListener {
            // Before the details load, or without the driver's phone list, there is nothing to dial.
            if (!this::mListingDetail.isInitialized || mListingDetail.driver?.phones == null) return@setSafeOnClickListener
            val list = mListingDetail.driver!!.phones!!
            // The index `which` in the click callback refers to this same array, so the chosen
            // entry is the number dialed. ACTION_DIAL only opens the dialer with the number filled
            // in and does not place the call.
            val items = list.toTypedArray()

            val builder = AlertDialog.Builder(activity!!)
            builder.setItems(items) { dialog, which ->
                val mPhoneNumber=items[which]
                val dialIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mPhoneNumber, null))
                startActivity(dialIntent)
                dialog.dismiss()
            }
            builder.show()
        }

        tv_contact.setSafeOnClickListener {
            // Before the details load, or with a missing or empty phone list, no dialog opens.
            if (!this::mListingDetail.isInitialized || (mListingDetail.user?.phones?.size ?: 0)==0){
                return@setSafeOnClickListener
            }
            val list = mListingDetail.user!!.phones!!
            val items = list.toTypedArray()

            val builder = AlertDialog.Builder(activity!!)
            builder.setItems(items) { dialog, which ->
                val mPhoneNumber=items[which]
                val dialIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mPhoneNumber, null))
                startActivity(dialIntent)
                dialog.dismiss()
            }
            builder.show()
        }

    }

    private fun initObserver() {
        listingViewModel.eitherListingDetail.observe(this, Observer { either ->
            when (either) {
                is Either.Right -> {
                    AppUtil.showLog(TAG,"${either.b.dataDataItem}")
                    // A success result with null dataDataItem throws here.
                    mListingDetail = either.b.dataDataItem!!

                    mItemList.clear()
                    if (mListingDetail.items != null) {
                        mItemList.addAll(mListingDetail.items!!)
                    }
                    orderDetailAdapter.notifyDataSetChanged()

                    setupData()
                    setupLikeAndDislike()
                }
                is Either.Left -> {
                    // On failure the loading view is hidden and mListingDetail keeps its previous
                    // value, or stays uninitialized on the first load.
                    infoView.hide()
                }
            }
        })

        // Only a success changes the buttons, counts and flags; after a failure a tap sends again.
        listingViewModel.eitherUnlikeDriverStatus.observe(this, Observer { either ->
            if (either is Either.Left) return@Observer
            btn_like.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.like_unselect))
            btn_dislike.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.dislike_selected))

            // Counts are read back from the text views, which setupLikeAndDislike fills. Text that
            // is not a number, such as "null", makes toInt throw. For example, with likes 5,
            // dislikes 2 and isLike true, a successful dislike shows likes 4 and dislikes 3.
            var dislikeCount =  tv_dislike_count.text.toString().toInt() + 1
            // The like count drops only when it is above zero and the driver was liked, so the
            // displayed count never goes negative.
            val likeCount = if(tv_like_count.text.toString().toInt()>0 && mListingDetail.driver?.isLike!!){
                tv_like_count.text.toString().toInt() - 1
            }else{
                tv_like_count.text.toString().toInt()
            }
            tv_like_count.text = likeCount.toString()
            tv_dislike_count.text = dislikeCount.toString()
            tv_dislike_count.setTextColor(Color.parseColor("#DA1F19"))
            tv_like_count.setTextColor(Color.parseColor("#A1A1A1"))

            // The flags are updated after the counts, because the count step above reads the old
            // isLike value.
            mListingDetail.driver?.isDislike = true
            mListingDetail.driver?.isLike = false
        })

        listingViewModel.eitherLikeDriverStatus.observe(this, Observer { either ->
            if (either is Either.Left) return@Observer
            btn_like.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.like_selected))
            btn_dislike.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.dislike_unselect))

            // For example, likes 3, dislikes 1 and isDislike true become likes 4 and dislikes 0.
            // If the driver was not disliked, the dislike count stays the same.
            val likeCount = tv_like_count.text.toString().toInt() + 1
            val dislikeCount = if(tv_dislike_count.text.toString().toInt()>0 && mListingDetail.driver?.isDislike!!){
                tv_dislike_count.text.toString().toInt() - 1
            }else{
                tv_dislike_count.text.toString().toInt()
            }

            tv_like_count.setTextColor(Color.parseColor("#DA1F19"))
            tv_dislike_count.setTextColor(Color.parseColor("#A1A1A1"))

            tv_like_count.text = likeCount.toString()
            tv_dislike_count.text = dislikeCount.toString()

            mListingDetail.driver?.isDislike = false
            mListingDetail.driver?.isLike = true
        })
    }

    /**
     * Shows the loading state and records the id. The loading view is hidden again by the
     * eitherListingDetail observer, through setupData on success or directly on failure.
     */
    private fun getOrderDetail(orderId: Int) {
        infoView.showLoading()
        this.orderId = orderId
        listingViewModel.getListingDetail(orderId)
    }

    private fun setupData() {
        infoView.hide()

        // createdAt is parsed as 24-hour time and shown as 12-hour time with an AM/PM marker, so
        // 14:05:00 becomes 02:05:00 PM. Text in any other format makes parse throw, and nothing
        // here catches it.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val displayFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a")
        val createdDate = simpleDateFormat.parse(mListingDetail.createdAt.toString())
        tv_pickup_date.text = "${resources.getString(R.string.order_date)}: ${displayFormat.format(createdDate)}"
        tv_receipt_id.text = "${resources.getString(R.string.receipt_id)}: ${mListingDetail.id}"
        tv_user_name.text = "${resources.getString(R.string.client_name)}:  ${mListingDetail.user?.name}"
        // Both an empty note and a null note hide the note container. A null note fails the
        // empty-string test and is then caught by the inner null check.
        if (!mListingDetail.note.equals("")) {
            if (mListingDetail.note != null) {
                tv_note.text = "${mListingDetail.note}"
            } else {
                note_container.gone()
            }
        }else{
            note_container.gone()
        }
        if (mListingDetail.driver != null){
            driverName.text = "${mListingDetail.driver?.name}"
            // The phones are joined with single spaces, so ["012","034"] becomes "012 034". A null
            // list throws from !!, which is caught and logged, and the text view keeps its old
            // text.
            try {
                val phoneNumber = mListingDetail.driver?.phones!!
                var phone = ""
                for (number in phoneNumber) {
                    phone = if (phone == "") "$number" else "$phone $number"
                }
                driverNumber.text = "${resources.getString(R.string.call)} $phone"
            } catch (e: Exception) {
                AppUtil.showLog(TAG, e.toString())
            }
            // If Glide fails to load the avatar, the error is ignored and the view keeps whatever
            // image it had.
            try {
                Glide.with(this).load(mListingDetail.driver?.avatar?.original?.url)
                        .apply(imageRequestOptions())
                        .into(driver_profile)
            } catch (e: Exception) {

            }
        }else{
            driver_container.gone()
        }
        // Same joining as for the driver. A null user or a null phone list is caught and logged,
        // and tv_contact stays unchanged.
        try {
            val phoneNumber = mListingDetail.user!!.phones!!
            var phone = ""
            for (number in phoneNumber) {
                phone = if (phone == "") "$number" else "$phone $number"
            }
            tv_contact.text = "${resources.getString(R.string.contact)}: $phone"
        } catch (e: Exception) {
            AppUtil.showLog(TAG, e.toString())
        }

        tv_subtotal.text = formatCurrency(mListingDetail.subtotalPrice.toString())
        // A payer of "user" shows a zero delivery charge, and any other non-null payer shows
        // deliveryPrice, both with a leading minus sign. A null payer leaves the view unchanged.
        if (mListingDetail.deliveryPayer != null){
            if (mListingDetail.deliveryPayer == "user") {
                tv_total_delivery.text = "-${formatCurrency("0.00")}"
            }else{
                tv_total_delivery.text = "-${formatCurrency(mListingDetail.deliveryPrice.toString())}"
            }
        }
        // VAT is subtotal times vatRate, for example 200 × 0.1 = 20.0. The label shows vatRate ×
        // 100 truncated by toInt, so 0.1 shows as 10%.
        tv_vat_fee.text = formatCurrency((mListingDetail.subtotalPrice * mListingDetail.vatRate).toString())
        vat_label.text = "${resources.getString(R.string.vat_10_percent)} ${(mListingDetail.vatRate * 100).toInt()}%"
        tv_total.text = formatCurrency("${mListingDetail.calculateTotalPrice()}")
    }

    /**
     * circleCrop makes Glide crop the driver avatar to a circle.
     */
    private fun imageRequestOptions():RequestOptions{
        val options = RequestOptions()
        options.circleCrop()
        return options
    }

    /**
     * isLike is checked first, so a driver with both flags set is shown as liked. The counts
     * written here as text are the values the like and dislike observers later parse. With no
     * driver, nothing in this section changes.
     */
    private fun setupLikeAndDislike() {
        if (mListingDetail.driver != null){
            if (mListingDetail.driver?.isLike!!) {
                btn_like.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.like_selected))
                btn_dislike.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.dislike_unselect))

                tv_like_count.setTextColor(Color.parseColor("#DA1F19"))
                tv_dislike_count.setTextColor(Color.parseColor("#A1A1A1"))
            } else if (mListingDetail.driver?.isDislike!!) {
                btn_like.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.like_unselect))
                btn_dislike.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.dislike_selected))

                tv_like_count.setTextColor(Color.parseColor("#A1A1A1"))
                tv_dislike_count.setTextColor(Color.parseColor("#DA1F19"))
            } else {
                btn_like.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.like_unselect))
                btn_dislike.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.dislike_unselect))

                tv_like_count.setTextColor(Color.parseColor("#A1A1A1"))
                tv_dislike_count.setTextColor(Color.parseColor("#A1A1A1"))
            }
            tv_like_count.text = "${mListingDetail.driver?.likeCount}"
            tv_dislike_count.text = "${mListingDetail.driver?.dislikeCount}"
        }
    }

}
