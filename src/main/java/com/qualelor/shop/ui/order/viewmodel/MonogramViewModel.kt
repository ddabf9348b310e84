/*
 * Binds one order to a list cell. The status picks a dark-green scheme for pending or a white one
 * otherwise, and then the receipt id, customer label, capitalised status and computed total are
 * filled in. The customer label is the user's name, or, when the name is null, the user's phones
 * joined by spaces. Taps on the card are throttled to one per second and reported to the adapter's
 * OnItemClickedListener with the order id, position and status.
 */
package com.qualelor.shop.ui.order.viewmodel

import android.os.SystemClock
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.flydeliveries.shop.R
import com.qualelor.shop.bean.listing.DataItem
import com.qualelor.shop.ui.order.adapter.OrderAdapterV2
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.extensions.formatCurrency
import com.qualelor.shop.utils.setSafeOnClickListener

class MonogramViewModel(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Elapsed-realtime of the last accepted tap. It belongs to the holder, so the one-second
     * window carries over when the holder is rebound to another order.
     */
    private var mLastClickTime: Long = 0
    private val mView: View = view
    private val tvReceiptId: TextView = view.findViewById(R.id.txt_receipt_id)
    private val cvMonogramContainer: CardView = view.findViewById(R.id.cell_monogram_container)
    private val tvOrderName: TextView = view.findViewById(R.id.txt_order_name)
    private val tvOrderStatus: TextView = view.findViewById(R.id.txt_order_status)
    private val tvOrderPrice: TextView = view.findViewById(R.id.txt_order_price)
    /**
     * Refilled with each phone on every bind where the name is null; it is cleared first so a
     * recycled holder does not keep earlier numbers.
     */
    private val phoneNumber = mutableListOf<String>()
    private val TAG = "MonogramViewModel"

    /**
     * This Method is use for bind data with Data Class
     */
    fun bind(
            itemData: DataItem,
            itemPosition: Int,
            onItemClickedListener: OrderAdapterV2.OnItemClickedListener
    ) {
        when (itemData.status) {
            "pending" -> {
                changeCellDarkGreen()
            }
            else -> {
                changeCellWhiteColor()
            }
        }

        tvReceiptId.text = itemData.id.toString()
        tvOrderName.text = itemData.user?.name
        // user must be non-null here. A null phones list throws inside the try and is only logged,
        // leaving the label from the line above.
        if (itemData.user!!.name == null) {
            try {
                phoneNumber.clear()
                var nPhoneNumber = ""
                itemData.user!!.phones!!.forEach {
                    phoneNumber.add(it.toString())
                    // Joins the numbers with single spaces; for example, phones 111 and 222 give
                    // "111 222".
                    nPhoneNumber = if (nPhoneNumber == "") it.toString() else "$nPhoneNumber $it"
                }
                tvOrderName.text = nPhoneNumber
            } catch (e: Exception) {
                AppUtil.showLog(TAG, e.toString())
            }
        } else {
            tvOrderName.text = itemData.user?.name
        }
        // Capitalises the first letter only, so "pending" becomes "Pending"; this replaces the
        // status text that the colour methods set.
        tvOrderStatus.text = itemData.status?.substring(0, 1)?.toUpperCase() + itemData.status?.substring(1)
        tvOrderPrice.text = itemData.calculateTotalPrice().toString().formatCurrency()

        cvMonogramContainer.setSafeOnClickListener {
            // Ignores a tap that comes less than 1000 ms after the last accepted one; with taps at
            // 5000 and 5600 ms, the second is dropped.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setSafeOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            // id must be non-null. status is passed as its string form, so a null status arrives
            // as "null".
            onItemClickedListener.itemClicked(itemData.id!!, itemPosition, itemData.status.toString())
        }
    }

    /**
     * This Method is used for change monogram cell with white color
     */
    private fun changeCellWhiteColor() {
        cvMonogramContainer.setCardBackgroundColor(ContextCompat.getColor(mView.context, R.color.white))
        tvReceiptId.setTextColor(ContextCompat.getColor(mView.context, R.color.black))
        tvOrderName.setTextColor(ContextCompat.getColor(mView.context, R.color.black))
        tvOrderStatus.setTextColor(ContextCompat.getColor(mView.context, R.color.colorRed))
        tvOrderPrice.setTextColor(ContextCompat.getColor(mView.context, R.color.colorRed))
        tvOrderStatus.text = mView.resources.getText(R.string.accepted)
    }

    /**
     * This Method is used for change monogram cell with Dark Green
     */
    private fun changeCellDarkGreen() {
        cvMonogramContainer.setCardBackgroundColor(ContextCompat.getColor(mView.context, R.color.colorDarkGreen))
        tvReceiptId.setTextColor(ContextCompat.getColor(mView.context, R.color.white))
        tvOrderName.setTextColor(ContextCompat.getColor(mView.context, R.color.white))
        tvOrderStatus.setTextColor(ContextCompat.getColor(mView.context, R.color.white))
        tvOrderPrice.setTextColor(ContextCompat.getColor(mView.context, R.color.white))
        tvOrderStatus.text = mView.resources.getText(R.string.pending)
    }

}
