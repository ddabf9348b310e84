/*
 * Binds one order row of the preparing list. It shows the order id and the orderer's name, falling
 * back to the orderer's phone numbers when there is no name. It compares a computed ready time
 * with the current time to choose between the ready cover and the gray not-ready cover. All three
 * click handlers share one 1000 ms debounce and forward the order id and position to the adapter's
 * listener.
 */
package com.qualelor.shop.ui.preparing.viewholder

import android.os.SystemClock
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.flydeliveries.shop.R
import com.qualelor.shop.bean.listing.DataItem
import com.qualelor.shop.ui.preparing.adapter.PreparingAdapterV2
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.gone
import com.qualelor.shop.utils.extensions.visible

class CellPreparingViewHolderV2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Shared by all three click handlers, so a tap on any of them blocks the others for 1000 ms;
     * it also persists across rebinds of a recycled holder.
     */
    private var lastClickTime: Long = 0
    private val TAG = "CellPreparingViewHolder"
    private var orderId: TextView = itemView.findViewById(R.id.tv_order_id)
    private var orderName: TextView = itemView.findViewById(R.id.tv_orderer)
    private var time: TextView = itemView.findViewById(R.id.tv_time)
    private var ready: TextView = itemView.findViewById(R.id.tv_ready)
    /**
     * Declared nullable, but the bind code asserts non-null on it, so the layout must contain this
     * view.
     */
    var imageCoverNotYetReady: RelativeLayout? = itemView.findViewById(R.id.image_ready_cover_gray)
        private set
    var imageCover: ViewGroup = itemView.findViewById<RelativeLayout>(R.id.image_ready_cover)
        private set

    init {
        // Looked up but not kept; the non-null types require these views in the layout.
        val imageReady: ImageView = itemView.findViewById(R.id.image_ready)
        val imageReadyGray: ImageView? = itemView.findViewById(R.id.image_ready_gray)
        val scheduledText: TextView = itemView.findViewById(R.id.tv_scheduled)
    }

    private var scheduledLayout: LinearLayout? = itemView.findViewById(R.id.scheduled_layout)
    private var containerCellPreparing: CardView? = itemView.findViewById(R.id.container_cell_preparing)
    /**
     * Refilled on each bind whose user has no name; it is not cleared when a name is present.
     */
    private var phoneNumber: MutableList<String> = ArrayList()

    fun bindPreparing(
            dataItem: DataItem, itemPosition: Int,
            onItemClickedListener: PreparingAdapterV2.OnItemClickedListener
    ) {
        orderId.text = dataItem.id.toString()
        if (dataItem.user!!.name == null) {
            // Null phones give an empty orderer text. On any other failure the error is only logged
            // and the orderer text keeps its previous value.
            try {
                phoneNumber.clear()
                var phones = ""
                // Joins the phones with single spaces, for example ["111", "222"] gives "111 222";
                // a null list yields "".
                for (phone in dataItem.user?.phones.orEmpty()) {
                    phoneNumber.add(phone.toString())
                    if (phones == "") {
                        phones = phone.toString()
                        continue
                    }
                    phones = "$phones $phone"
                }
                orderName.text = phones
            } catch (exception: Exception) {
                AppUtil.showLog(TAG, exception.toString())
            }
        } else {
            orderName.text = dataItem.user!!.name
        }
        val preparedAt = dataItem.preparedAt.toString()
        val preparationTime = dataItem.listing?.preparationTime
        // Derives the ready moment from the prepared time plus the listing's preparation time, as
        // a string.
        val dateTime = AppUtil.getDatetimeMinuteInMillis(preparedAt, preparationTime.toString())
        val currentTime: String = AppUtil.getCurrentDateTimeInMillis()
        AppUtil.showLog(TAG, "$dateTime, $currentTime")
        // Both values are strings, so this is a lexicographic comparison; equal or earlier means
        // the order is shown as ready.
        if (dateTime <= currentTime) {
            imageCoverNotYetReady?.gone()
            imageCover.visible()
            time.gone()
            ready.visible()
            // Only the ready branch touches the scheduled layout, so in the other branch it keeps
            // whatever state a previous bind left.
            scheduledLayout?.gone()
        } else {
            imageCoverNotYetReady?.visible()
            imageCover.gone()
            ready.gone()
            time.visible()
            // Shows the delivery time, not the computed ready time.
            time.text = AppUtil.timeFormat(dataItem.deliveryAt)
        }

        // Listeners are replaced on every bind, so they capture this bind's item and position.
        imageCover.setSafeOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setSafeOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            onItemClickedListener.itemClickedCheck(dataItem.id!!, itemPosition)
        }

        // Switches to the ready cover locally before notifying the listener, without waiting for
        // any reply.
        imageCoverNotYetReady!!.setSafeOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setSafeOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            imageCoverNotYetReady?.gone()
            imageCover.visible()
            onItemClickedListener.itemClickedCheck(dataItem.id!!, itemPosition)
        }
        // A tap on the card body calls itemClicked, while both covers call itemClickedCheck.
        containerCellPreparing!!.setSafeOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setSafeOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            onItemClickedListener.itemClicked(dataItem.id!!, itemPosition)
        }
    }
}
