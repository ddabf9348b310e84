/*
 * Fills one scheduled-order row with the order id, the orderer's name (or their phone numbers when
 * there is no name) and the formatted delivery time. Tapping the card reports the order's id, the
 * row position and the status text to the adapter's listener, which may be null.
 */
package com.qualelor.shop.ui.preparing.viewholder

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.flydeliveries.shop.R
import com.qualelor.shop.bean.listing.DataItem
import com.qualelor.shop.ui.order.adapter.OrderAdapterV2
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener

class CellPreparingScheduledViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val TAG = this::class.java.simpleName
    private var orderId: TextView = itemView.findViewById(R.id.tv_order_id)
    private var orderName: TextView = itemView.findViewById(R.id.tv_orderer)
    private var scheduled: TextView = itemView.findViewById(R.id.tv_scheduled_time)
    private val layoutScheduled: CardView = itemView.findViewById(R.id.layout_scheduled)
    /**
     * Holds the phones of the last row bound without a name; it is cleared at the start of each
     * such bind because the holder is reused.
     */
    private val phoneNumber: MutableList<String> = mutableListOf()

    fun bindPreparingScheduled(dataItem: DataItem, itemPosition: Int, listener: OrderAdapterV2.OnItemClickedListener?) {
        orderId.text = "${dataItem.id}"
        if (dataItem.user?.name == null) {
            try {
                phoneNumber.clear()
                var phone = ""
                // A null user or phone list gives an empty name. Any other failure is caught and
                // logged, and orderName then keeps whatever text it had.
                dataItem.user?.phones?.forEach {
                    phoneNumber.add(it!!)
                    // Phones ["111", "222"] give "111" and then "111 222": one space between
                    // numbers and none before the first.
                    phone = if (phone == "") it else "$phone ".plus(it)
                }
                orderName.text = phone
            } catch (e: Exception) {
                AppUtil.showLog(TAG, e.toString())
            }
        } else orderName.text = dataItem.user?.name
        scheduled.text = AppUtil.datetimeFormat(dataItem.deliveryAt)
        layoutScheduled.setSafeOnClickListener {
            // Status goes through a string template, so a null status arrives as the text "null".
            // The position is the one captured at this bind.
            listener?.itemClicked(dataItem.id!!, itemPosition, "${dataItem.status}")
        }
    }
}
