/*
 * Shows one past order's details and lets the user rate the driver, open the driver's info dialog
 * and dial the driver or the customer. onInitView reads the order id from the arguments, builds
 * the item list, asks ListingViewModel for the order, then wires click handlers and observers. The
 * detail observer stores the order in mListingDetail, refills the item list and fills the screen
 * through setupData and setupLikeAndDislike, and every click handler waits until that field is
 * set. Like and dislike requests go through the view model, and their success observers update
 * icons, colors and counters in place and flip the driver's flags.
 */
package com.qualelor.shop.ui.orderhistory.fragment

import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import arrow.core.Either
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.bean.listing.DataItem
import com.qualelor.shop.bean.listing.ItemsItem
import com.qualelor.shop.databinding.FragmentOrderDetailHistoryBinding
import com.qualelor.shop.ui.order.adapter.OrderDetailAdapter
import com.qualelor.shop.ui.other.fragment.DriverInfoDialog
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.InfoView
import com.qualelor.shop.utils.extensions.formatCurrency
import com.qualelor.shop.utils.extensions.gone
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.ListingViewModel
import java.text.SimpleDateFormat

/**
 * Needs an arguments bundle, because getBundleData dereferences arguments with !!, so a fragment
 * created without one fails during onInitView.
 */
class FragmentOrderDetailHistory : BaseFragment<FragmentOrderDetailHistoryBinding>() {
    private val TAG = "FragmentOrderDetailHistory"
    /**
     * Stays -1 until getBundleData reads the argument; getDetail also overwrites it with whatever
     * id it loads.
     */
    private var orderId: Int = -1
    private lateinit var orderDetailAdapter: OrderDetailAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Handed to the adapter at construction and refilled in place by the detail observer rather
     * than replaced.
     */
    private val mItemList: MutableList<ItemsItem> = mutableListOf()
    private lateinit var listingViewModel: ListingViewModel
    /**
     * Set only by the detail observer; click handlers check isInitialized before reading it, and
     * the like and dislike observers flip its driver's flags after a success.
     */
    internal lateinit var mListingDetail: DataItem
    /**
     * Created on the first avatar tap and reused on later taps.
     */
    private var driverInfoDialog: DriverInfoDialog? = null

    /**
     * Order matters: the view model must exist before getDetail runs in initGUI, orderId must be
     * read before that call, and the adapter must exist before the detail observer notifies it.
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
        arguments!!.let {
            // Bundle.getInt returns 0 for an absent key, so a bundle without this key loads order
            // 0.
            orderId = it.getInt("history_id")
            it.getInt("history_data_id")
        }
    }

    private fun initList() {
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // activity!! throws if the fragment has no host activity when the list is built.
        orderDetailAdapter = OrderDetailAdapter(activity!!, mItemList)
        fBinding?.rvOrderDetail?.layoutManager = layoutManager
        fBinding?.rvOrderDetail?.isNestedScrollingEnabled = false
        fBinding?.rvOrderDetail?.adapter = orderDetailAdapter
    }

    override fun layoutResId(): Int = R.layout.fragment_order_detail_history

    /**
     * Reloads only when the fragment's view exists, detected by looking up the info view; before
     * the view is created view is null and the call does nothing. It re-reads the arguments, so a
     * changed bundle picks up a new order id.
     */
    fun refreshData() {
        if (view?.findViewById<InfoView>(R.id.infoViewHistory) != null) {
            getBundleData()
            getDetail(orderId)
        }
    }

    private fun initGUI() {
        getDetail(orderId)
    }

    private fun initEvent() {
        requireView().findViewById<ImageView>(R.id.btn_dislike).setSafeOnClickListener {
            // The request is sent only once the details are loaded and while the driver is not
            // already disliked, so repeated taps do not resend it. The status observer flips the
            // flag after a success.
            if (this::mListingDetail.isInitialized && !mListingDetail.driver?.isDislike!!) {
                listingViewModel.unlikeDriver(mListingDetail.driver?.id!!)
            }
        }
        requireView().findViewById<ImageView>(R.id.btn_like).setSafeOnClickListener {
            if (this::mListingDetail.isInitialized && !mListingDetail.driver?.isLike!!) {
                listingViewModel.likeDriver(mListingDetail.driver?.id!!)
            }
        }
        requireView().findViewById<ImageView>(R.id.driver_profile).setSafeOnClickListener {
            if (this::mListingDetail.isInitialized) mListingDetail.driver?.let {
                // The first tap builds and shows the dialog for this driver; later taps hand the
                // driver to the existing dialog and call show() again only when showDriver returns
                // false.
                if (driverInfoDialog == null) {
                    // The cancel listener is empty, so cancelling runs no extra code here.
                    driverInfoDialog = DriverInfoDialog(context!!, false,
                                                        DialogInterface.OnCancelListener {

                                                        }, mListingDetail.driver!!)
                    driverInfoDialog?.show()
                } else run {
                    if (!driverInfoDialog!!.showDriver(mListingDetail.driver!!)) {
                        driverInfoDialog?.show()
                    }
                }

            }

        }
        requireView().findViewById<TextView>(R.id.driverNumber).setSafeOnClickListener {
            // The order details may not have been loaded yet
            if (this::mListingDetail.isInitialized && mListingDetail.driver != null) {
                // A null driver phone list leaves the tap without effect.
                if (mListingDetail.driver!!.phones != null) {
                    // Each phone becomes one row of the picker; choosing row which opens the
                    // dialer with that number filled in through ACTION_DIAL, without placing the
                    // call.
                    val phoneList = mListingDetail.driver!!.phones!!.toTypedArray()
                    val builder = AlertDialog.Builder(this.activity!!)
                    builder.setItems(phoneList) { dialog, which ->
                        val phoneNumber = phoneList[which]
                        val intent =
                                Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
                        startActivity(intent)
                        dialog.dismiss()
                    }
                    builder.show()
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tv_contact).setSafeOnClickListener {
            // Before the details load, or with a missing or empty phone list, there is nothing to
            // pick, so the tap is ignored.
            if (!this::mListingDetail.isInitialized || (mListingDetail.user?.phones?.size ?: 0) == 0) {
                return@setSafeOnClickListener
            }
            // The guard above ensures user and phones are non-null here; a list of two numbers
            // gives a two-row picker that dials the same way as the driver's.
            val phoneList = mListingDetail.user!!.phones!!.toTypedArray()
            val builder = AlertDialog.Builder(this.activity!!)
            builder.setItems(phoneList) { dialog, which ->
                val phoneNumber = phoneList[which]
                val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
                startActivity(intent)
                dialog.dismiss()
            }
            builder.show()
        }
    }

    private fun initObserver() {
        // Observed with the fragment as lifecycle owner. Right carries the order; Left only hides
        // the loading view and leaves the previous content on screen.
        listingViewModel.eitherListingDetail.observe(this,
                Observer {
                    when (it) {
                        is Either.Right -> {
                            it.b.let {
                                // Throws if the response carries no data item.
                                mListingDetail = it.dataDataItem!!
                                // Cleared before refilling so a reload does not append duplicates;
                                // an order with null items shows an empty list.
                                mItemList.clear()
                                mListingDetail.items?.let {
                                    mItemList.addAll(it)
                                }
                                orderDetailAdapter.notifyDataSetChanged()
                                // setupData runs before setupLikeAndDislike, and the latter writes
                                // the counts that the like and dislike observers later parse.
                                setupData()
                                setupLikeAndDislike()
                            }
                        }
                        is Either.Left -> {
                            requireView().findViewById<InfoView>(R.id.infoViewHistory)
                                    .hide()
                        }
                    }
                })

        // This observer and the next one only log the status; the display updates happen in the
        // second observer registered on each of the same two values below.
        listingViewModel.eitherLikeDriverStatus.observe(this,
                Observer {
                    when (it) {
                        is Either.Right -> {
                            AppUtil.showLog(TAG, it.b.status.toString())
                        }
                        is Either.Left -> {
                        }
                    }
                })

        listingViewModel.eitherUnlikeDriverStatus.observe(this,
                Observer {
                    when (it) {
                        is Either.Right -> {
                            AppUtil.showLog(TAG, it.b.status.toString())
                        }
                        is Either.Left -> {
                        }
                    }
                })

        // On success this observer adjusts the displayed counts locally instead of fetching the
        // order again. For example, a liked driver showing 3 likes and 5 dislikes becomes 2 and 6.
        // A failure changes nothing, so a later tap sends the request again.
        listingViewModel.eitherUnlikeDriverStatus.observe(this,
                Observer {
                    if (it is Either.Left) return@Observer
                    requireView().findViewById<ImageView>(R.id.btn_like).setImageDrawable(
                            ContextCompat.getDrawable(activity!!, R.drawable.like_unselect))
                    requireView().findViewById<ImageView>(R.id.btn_dislike).setImageDrawable(
                            ContextCompat.getDrawable(activity!!, R.drawable.dislike_selected))

                    // Counts are read back from the displayed text, so they rely on
                    // setupLikeAndDislike or an earlier success having written plain numbers.
                    val dislikeCounter = requireView().findViewById<TextView>(R.id.tv_dislike_count).text.toString().toInt() + 1
                    var likeCounter = requireView().findViewById<TextView>(R.id.tv_like_count).text.toString().toInt()
                    // The like count drops only when the driver was liked and the count is above
                    // zero, so it never goes negative; a driver with no earlier choice showing 3
                    // and 5 becomes 3 and 6.
                    if (requireView().findViewById<TextView>(R.id.tv_like_count).text.toString()
                                .toInt() > 0 && mListingDetail.driver?.isLike!!) {
                        likeCounter = requireView().findViewById<TextView>(R.id.tv_like_count).text.toString()
                                .toInt() - 1
                    }
                    requireView().findViewById<TextView>(R.id.tv_like_count).setTextColor(
                            ContextCompat.getColor(context!!, R.color.darkTextColor))
                    requireView().findViewById<TextView>(R.id.tv_dislike_count).setTextColor(
                            ContextCompat.getColor(context!!, R.color.colorPrimary))
                    requireView().findViewById<TextView>(R.id.tv_like_count).text =
                            likeCounter.toString()
                    requireView().findViewById<TextView>(R.id.tv_dislike_count).text =
                            dislikeCounter.toString()

                    // Flags are flipped last because the check above needs the state before this
                    // change; the dislike flag also makes the dislike click handler skip further
                    // taps.
                    mListingDetail.driver?.isDislike = true
                    mListingDetail.driver?.isLike = false
                })

        // Mirrors the unlike observer: a disliked driver showing 3 likes and 5 dislikes becomes 4
        // and 4, while one with no earlier choice becomes 4 and 5.
        listingViewModel.eitherLikeDriverStatus.observe(this,
                Observer {
                    if (it is Either.Left) return@Observer
                    requireView().findViewById<ImageView>(R.id.btn_like).setImageDrawable(
                            ContextCompat.getDrawable(activity!!, R.drawable.like_selected))
                    requireView().findViewById<ImageView>(R.id.btn_dislike).setImageDrawable(
                            ContextCompat.getDrawable(activity!!, R.drawable.dislike_unselect))
                    val likeCounter = requireView().findViewById<TextView>(R.id.tv_like_count).text.toString().toInt() + 1
                    var dislikeCounter = requireView().findViewById<TextView>(R.id.tv_dislike_count).text.toString().toInt()
                    if (requireView().findViewById<TextView>(R.id.tv_dislike_count).text.toString()
                                .toInt() > 0 && mListingDetail.driver?.isDislike!!) {
                        dislikeCounter = requireView().findViewById<TextView>(R.id.tv_dislike_count).text.toString()
                                .toInt() - 1
                    }

                    requireView().findViewById<TextView>(R.id.tv_like_count).setTextColor(
                            ContextCompat.getColor(context!!, R.color.colorPrimary))
                    requireView().findViewById<TextView>(R.id.tv_dislike_count).setTextColor(
                            ContextCompat.getColor(context!!, R.color.darkTextColor))
                    requireView().findViewById<TextView>(R.id.tv_like_count).text =
                            likeCounter.toString()
                    requireView().findViewById<TextView>(R.id.tv_dislike_count).text =
                            dislikeCounter.toString()
                    // Setting isLike makes the like click handler ignore further taps until a
                    // dislike succeeds.
                    mListingDetail.driver?.isDislike = false
                    mListingDetail.driver?.isLike = true
                })
    }

    /**
     * Fills every text field from mListingDetail and hides the loading view; it is called only
     * from the detail observer after a successful load.
     */
    private fun setupData() {
        requireView().findViewById<InfoView>(R.id.infoViewHistory).hide()
        // The stored value uses a 24-hour hour field. The display format shows it in 12-hour form
        // with the AM/PM marker, so "12:30:00" becomes "12:30:00 PM".
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The value goes through a string template, so a null createdAt becomes the text "null"
        // and parse throws ParseException.
        val createdDate = simpleDateFormat.parse("${mListingDetail.createdAt}")
        val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a")
        requireView().findViewById<TextView>(R.id.tv_pickup_date).text =
                resources.getString(R.string.order_date) + ": " + sdf.format(createdDate)
        requireView().findViewById<TextView>(R.id.tv_receipt_id).text =
                resources.getString(R.string.receipt_id) + ": " + mListingDetail.id.toString()
        requireView().findViewById<TextView>(R.id.tv_user_name).text =
                resources.getString(R.string.client_name) + ":  " + mListingDetail.user?.name.toString()
        requireView().findViewById<TextView>(R.id.tv_note).text = mListingDetail.note

        // An empty or null note hides the whole note container; otherwise the note text is shown.
        if (!mListingDetail.note.equals("")) {
            if (mListingDetail.note != null) {
                requireView().findViewById<TextView>(R.id.tv_note).text = mListingDetail.note
            } else {
                requireView().findViewById<LinearLayout>(R.id.note_container).gone()
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.note_container).gone()
        }
                // Without a driver the driver section is hidden and no driver name, phone or
                // avatar is set.
                if (mListingDetail.driver != null) {
            requireView().findViewById<TextView>(R.id.driverName).text =
                    mListingDetail.driver?.name.toString()
            try {
                // Joins the numbers with single spaces, so ["111", "222"] becomes "111 222". A
                // null phone list throws on !!, which is caught and logged, and the number field
                // keeps its layout text.
                var phones = ""
                mListingDetail.driver?.phones!!.forEach {
                    if (phones == "") {
                        phones = "$it"
                    } else {
                        phones += " $it"
                    }
                }

                requireView().findViewById<TextView>(R.id.driverNumber).text =
                        resources.getString(R.string.call) + " " + phones
            } catch (e: Exception) {
                AppUtil.showLog(TAG, e.toString())
            }
            try {
                // Loads the avatar's original url, circle-cropped by imageRequestOptions, into the
                // profile image.
                Glide.with(this)
                        .load(mListingDetail.driver?.avatar?.original?.url)
                        .apply(imageRequestOptions())
                        .into(requireView().findViewById<ImageView>(R.id.driver_profile));
            } catch (e: Exception) {
                // A missing avatar is not an error
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.driver_container).gone()
        }
        try {
            // Same joining as the driver numbers; a null user or phone list is caught and logged,
            // leaving the contact field unchanged.
            var phones = ""
            mListingDetail.user!!.phones!!.forEach {
                if (phones == "") {
                    phones = "$it"
                } else {
                    phones += " $it"
                }
            }
            requireView().findViewById<TextView>(R.id.tv_contact).text =
                    resources.getString(R.string.contact) + ": " + phones
        } catch (e: Exception) {
            AppUtil.showLog(TAG, e.toString())
        }

        requireView().findViewById<TextView>(R.id.tv_subtotal).text =
                formatCurrency(mListingDetail.subtotalPrice.toString())
        // A null payer leaves the delivery field as in the layout. When the payer is "user" the
        // delivery shows as zero, otherwise as the order's delivery price, in both cases with a
        // leading minus sign.
        if (mListingDetail.deliveryPayer != null) {
            if (mListingDetail.deliveryPayer == "user") {
                requireView().findViewById<TextView>(R.id.tv_total_delivery).text =
                        "-" + formatCurrency("0.00")
            } else {
                requireView().findViewById<TextView>(R.id.tv_total_delivery).text =
                        "-" + formatCurrency(mListingDetail.deliveryPrice.toString())
            }
        }
        // The VAT shown is subtotal times rate, so a subtotal of 200 at a rate of 0.1 gives 20
        // before formatting. The label turns the same rate into a whole percent with truncation,
        // so 0.1 gives 10%.
        requireView().findViewById<TextView>(R.id.tv_vat_fee).text =
                formatCurrency((mListingDetail.subtotalPrice * mListingDetail.vatRate).toString())
        requireView().findViewById<TextView>(R.id.vat_label).text =
                resources.getString(R.string.vat_10_percent) + " " + (mListingDetail.vatRate * 100).toInt() + "%"

        // The total comes from the data item's own calculateTotalPrice, not from the values shown
        // above.
        requireView().findViewById<TextView>(R.id.tv_total).text =
                formatCurrency(mListingDetail.calculateTotalPrice().toString())

    }

    /**
     * Shows the loading state, records the id and starts the request; the result arrives through
     * the eitherListingDetail observer, and the loading view is hidden on both outcomes.
     */
    private fun getDetail(orderId: Int) {
        requireView().findViewById<InfoView>(R.id.infoViewHistory)
                .showLoading()
        this.orderId = orderId
        listingViewModel.getListingDetail(orderId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Circle-crops the driver avatar loaded in setupData.
     */
    private fun imageRequestOptions(): RequestOptions {
        val options = RequestOptions()
        options.circleCrop()
        return options
    }

    /**
     * Null flags count as not set, and like wins if both flags are true. The chosen state sets
     * icon images and count colors; the counts are written whenever a driver exists, and nothing
     * changes when it is null.
     */
    private fun setupLikeAndDislike() {
        if (mListingDetail.driver != null) {
            if ((mListingDetail.driver!!.isLike == true)) {
                requireView().findViewById<ImageView>(R.id.btn_like).setImageDrawable(
                        ContextCompat.getDrawable(activity!!, R.drawable.like_selected))
                requireView().findViewById<ImageView>(R.id.btn_dislike).setImageDrawable(
                        ContextCompat.getDrawable(activity!!, R.drawable.dislike_unselect))
                requireView().findViewById<TextView>(R.id.tv_like_count).setTextColor(
                        ContextCompat.getColor(context!!, R.color.colorPrimary))
                requireView().findViewById<TextView>(R.id.tv_dislike_count).setTextColor(
                        ContextCompat.getColor(context!!, R.color.darkTextColor))
            } else if ((mListingDetail.driver!!.isDislike == true)) {
                requireView().findViewById<ImageView>(R.id.btn_like).setImageDrawable(
                        ContextCompat.getDrawable(activity!!, R.drawable.like_unselect))
                requireView().findViewById<ImageView>(R.id.btn_dislike).setImageDrawable(
                        ContextCompat.getDrawable(activity!!, R.drawable.dislike_selected))
                requireView().findViewById<TextView>(R.id.tv_like_count).setTextColor(
                        ContextCompat.getColor(context!!, R.color.darkTextColor))
                requireView().findViewById<TextView>(R.id.tv_dislike_count).setTextColor(
                        ContextCompat.getColor(context!!, R.color.colorPrimary))
            } else {
                requireView().findViewById<ImageView>(R.id.btn_like).setImageDrawable(
                        ContextCompat.getDrawable(activity!!, R.drawable.like_unselect))
                requireView().findViewById<ImageView>(R.id.btn_dislike).setImageDrawable(
                        ContextCompat.getDrawable(activity!!, R.drawable.dislike_unselect))
                requireView().findViewById<TextView>(R.id.tv_like_count).setTextColor(
                        ContextCompat.getColor(context!!, R.color.darkTextColor))
                requireView().findViewById<TextView>(R.id.tv_dislike_count).setTextColor(
                        ContextCompat.getColor(context!!, R.color.darkTextColor))
            }

            requireView().findViewById<TextView>(R.id.tv_like_count).text =
                    mListingDetail.driver?.likeCount.toString()
            requireView().findViewById<TextView>(R.id.tv_dislike_count).text =
                    mListingDetail.driver?.dislikeCount.toString()

        }

    }

    companion object {

        /**
         * Builds the fragment with the same two keys that getBundleData reads.
         */
        fun getInstance(historyId: Int, historyDataId: Int): FragmentOrderDetailHistory {
            return FragmentOrderDetailHistory().apply {
                arguments = Bundle().apply {
                    putInt("history_id", historyId)
                    putInt("history_data_id", historyDataId)
                }
            }
        }


        /**
         * Returns the same two-key bundle as getInstance without creating the fragment.
         */
        fun generateBundle(historyId: Int,
                           historyDataId: Int): Bundle = Bundle().apply {
            putInt("history_id", historyId)
            putInt("history_data_id", historyDataId)
        }
    }
}
