/*
 * Binds one pickup order row: the order id, the customer's name or phone numbers, and either a
 * waiting-for-driver panel or the driver's name, status text and round avatar loaded through the
 * passed Glide manager. It also sets a tap handler on the row container that reports the order id
 * and position to the adapter's listener and drops taps within one second of the last accepted
 * one. Each bind overwrites the texts and toggles both driver layouts, while the tap timestamp
 * stays in the holder across binds.
 */
package com.qualelor.shop.ui.pickup.viewholder

import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.flydeliveries.shop.R
import com.qualelor.shop.ui.pickup.adapter.PickupItemAdapter
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.gone
import com.qualelor.shop.utils.extensions.visible
import com.qualelor.shop.bean.listing.DataItem

class PickupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val orderId: TextView = itemView.findViewById(R.id.orderId)
    private val orderName: TextView = itemView.findViewById(R.id.ordererName)
    val driverProfile: ImageView = itemView.findViewById(R.id.driver_profile)
    private val driverName: TextView = itemView.findViewById(R.id.driverName)
    private val deliveryStatus: TextView = itemView.findViewById(R.id.deliveryStatus)
    private val driverInfoLayout: LinearLayout = itemView.findViewById(R.id.driver_info_layout)
    private val waitingDriverLayout: LinearLayout = itemView.findViewById(R.id.waiting_driver_layout)
    private val pickupContainer: LinearLayout = itemView.findViewById(R.id.pickup_container)
    /**
     * Refilled from scratch only on the no-name path of bind; on rows with a name it keeps
     * whatever the last no-name bind put there.
     */
    private val phoneNumber: MutableList<String> = mutableListOf()
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds; starting at 0 lets the first
     * tap through.
     */
    private var mLastClickTime: Long = 0
    private val TAG = "PickupViewHolder"

    fun bind(dataItem: DataItem, itemPosition: Int, glide: RequestManager, onItemClickedListener: PickupItemAdapter.OnPickupClickListener) {

        orderId.text = dataItem.id.toString()

        // With no user name, the row shows every phone number joined by single spaces, e.g. phones
        // 111 and 222 give "111 222". A null phone list counts as empty, so orderName is cleared
        // rather than keeping the earlier row's text.
        if (dataItem.user!!.name == null) {
            try {
                phoneNumber.clear()
                var orderPhoneNumber = ""
                for (phone in dataItem.user?.phones.orEmpty()) {
                    phoneNumber.add(phone.toString())
                    if (orderPhoneNumber == "") {
                        orderPhoneNumber = phone.toString()
                    } else {
                        orderPhoneNumber += " $phone"
                    }
                }
                orderName.text = orderPhoneNumber
            } catch (e: Exception) {
                AppUtil.showLog(TAG, e.toString())
            }
        } else {
            orderName.text = dataItem.user?.name
        }

        // Both layouts are set in each branch so a reused row never keeps the previous order's
        // driver panel.
        if (dataItem.driver == null) {
            waitingDriverLayout.visible()
            driverInfoLayout.gone()
        } else {
            waitingDriverLayout.gone()
            driverInfoLayout.visible()
            driverName.text = dataItem.driver?.name.toString()
            deliveryStatus.text = itemView.resources.getText(R.string.arriving)
            try {
                glide
                    .load(dataItem.driver?.avatar?.original?.url)
                    .apply(imageRequestOptions())
                    .into(driverProfile)
            } catch (e: Exception) {
            }
        }


        pickupContainer.setSafeOnClickListener {
            // Example: after an accepted tap at 5000 ms, a tap at 5600 ms is ignored (600 < 1000)
            // and one at 6100 ms passes. Ignored taps don't move mLastClickTime, so they don't
            // extend the window.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setSafeOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // The id and position are the ones captured when this row was last bound.
            onItemClickedListener.onPickupClicked(dataItem.id ?: throw NullPointerException(),
                itemPosition)
        }

    }

    /**
     * Builds fresh options per load that circle-crop the driver avatar.
     */
    private fun imageRequestOptions(): RequestOptions {
        val options = RequestOptions()
        options.circleCrop()
        return options
    }

}
