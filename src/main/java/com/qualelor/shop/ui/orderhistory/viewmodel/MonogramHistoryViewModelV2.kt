/*
 * Binds one order from a DataItem into a RecyclerView card showing receipt id, customer,
 * completion time, status and total price, and forwards card taps to an OrderHistoryAdapter
 * listener. Each bind first resets the card colours and status text, then overwrites the fields,
 * so a recycled holder keeps no styling from an earlier item. The customer line is the user's
 * name, or their phone numbers when no name is set.
 */
package com.qualelor.shop.ui.orderhistory.viewmodel

import android.os.SystemClock
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.flydeliveries.shop.R
import com.qualelor.shop.bean.listing.DataItem
import com.qualelor.shop.ui.orderhistory.adapter.OrderHistoryAdapter
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.formatCurrency
import com.qualelor.shop.utils.extensions.visible
import java.text.SimpleDateFormat

class MonogramHistoryViewModelV2(private val mView: View) : RecyclerView.ViewHolder(mView) {

    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime(); it lives on the holder,
     * so it persists across rebinds.
     */
    private var mLastClickTime: Long = 0
    private val tvReceiptId: TextView = mView.findViewById(R.id.txt_receipt_id)
    private val cvMonogramContainer: CardView = mView.findViewById(R.id.cell_monogram_container)
    private val tvOrderName: TextView = mView.findViewById(R.id.txt_order_name)
    private val tvOrderStatus: TextView = mView.findViewById(R.id.txt_order_status)
    private val tvOrderPrice: TextView = mView.findViewById(R.id.txt_order_price)
    private val tvDateTime: TextView = mView.findViewById(R.id.txt_dateTime)
    private val phoneNumber = mutableListOf<String>()

    private val TAG="MonogramHistoryViewModelV2"
    fun bind(
        itemData: DataItem,
        itemPosition: Int,
        onItemClickedListener: OrderHistoryAdapter.OnItemClickedListener
    ) {

        changeCellWhiteColor()
        tvReceiptId.text = itemData.id.toString()
        if (itemData.user?.name==null)
        {
            // No name available: show the user's phone numbers instead
            try {
                phoneNumber.clear()
                var strPhoneNumber = ""

                // Joins the phones with single spaces, so two phones show as "first second"; a
                // null phone list makes !! throw, and the catch below logs it.
                itemData.user?.phones!!.forEachIndexed { index, phone ->
                    phoneNumber.add(index, phone.toString())
                    strPhoneNumber = if (strPhoneNumber.isEmpty())
                        phone.toString()
                    else
                        strPhoneNumber + " " + phone.toString()
                }
                tvOrderName.text = strPhoneNumber
            }catch (e:Exception){
                AppUtil.showLog(TAG,e.toString())
            }
        }else{
            tvOrderName.text = itemData.user?.name
        }



        tvDateTime.visible()

        // Reformats the time of day from completedAt to 12-hour form, so a value ending in
        // 14:05:00 shows as "2:05 PM".
        val inputSdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputSDF = SimpleDateFormat("h:mm a")
        val inputDate = inputSdf.parse(itemData.completedAt.toString())
        val datetime = outputSDF.format(inputDate)
        tvDateTime.text = datetime


        // Upper-cases only the first letter, so "accepted" becomes "Accepted".
        val orderStatus = itemData.status?.substring(0, 1)?.toUpperCase() + itemData.status?.substring(1)
        tvOrderStatus.text = orderStatus
        tvOrderPrice.text = itemData.calculateTotalPrice().toString().formatCurrency()
        cvMonogramContainer.setSafeOnClickListener {
            // Drops any tap that arrives less than 1000 ms after the last accepted one on this
            // holder.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setSafeOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            // The order id is required here; a null id throws instead of reporting a click.
            onItemClickedListener.itemClicked(
                itemData.id ?: throw NullPointerException(),
                itemPosition
            )
        }
    }


    /**
     * Restores the default look of white card, black id and name, red status and price, and the
     * accepted label, which bind then replaces with the item's own status.
     */
    private fun changeCellWhiteColor() {
        cvMonogramContainer.setCardBackgroundColor(
                ContextCompat.getColor(mView.context,R.color.white)
        )
        tvReceiptId.setTextColor(ContextCompat.getColor(mView.context,R.color.black))
        tvOrderName.setTextColor(ContextCompat.getColor(mView.context, R.color.black))
        tvOrderStatus.setTextColor(ContextCompat.getColor(mView.context, R.color.colorRed))
        tvOrderPrice.setTextColor(ContextCompat.getColor(mView.context, R.color.colorRed))
        tvOrderStatus.text=mView.resources.getText(R.string.accepted)
    }
}
