/*
 * Binds a paged list of pickup orders to a RecyclerView and adds one trailing loading row while
 * noMoreData is false. The view types are the layout ids themselves, so getItemViewType and
 * onCreateViewHolder share the same two values, and any other value throws. Pickup rows bind
 * through PickupViewHolder with the click listener, which must be set through
 * setOnPickupClickListener before any row binds. Tapping a driver avatar opens one shared
 * DriverInfoDialog, created on the first tap and reused afterwards.
 */
package com.qualelor.shop.ui.pickup.adapter

import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.flydeliveries.shop.R
import com.qualelor.shop.bean.listing.DataItem
import com.qualelor.shop.ui.other.fragment.DriverInfoDialog
import com.qualelor.shop.ui.pickup.viewholder.PickupViewHolder
import com.qualelor.shop.ui.pickup.viewholder.ProgressBarViewHolder
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener

class PickupItemAdapter(val context: Context, private val itemList: List<DataItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = PickupItemAdapter::class.java.simpleName
    private var onPickupClickListener: OnPickupClickListener? = null
    private var noMoreData: Boolean =
        false
    private var size = 0
    /**
     * Index of the loading row, recomputed on every getItemCount call.
     */
    private var mProgressBarPosition = 0

    fun setNoMoreData(noMoreData: Boolean) {
        this.noMoreData = noMoreData
    }

    private var driverInfoDialog: DriverInfoDialog? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            R.layout.cell_pickup      -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_pickup, parent, false)
                return PickupViewHolder(view)
            }
            R.layout.cell_progress_bar -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_progress_bar, parent, false)
                return ProgressBarViewHolder(view)
            }
            else                       -> throw IllegalArgumentException("unknown view type")
        }
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            R.layout.cell_pickup     -> {
                val viewHolder = viewHolder as PickupViewHolder
                val dataItem = itemList[position]
                viewHolder.driverProfile.setSafeOnClickListener {
                    if(dataItem.driver != null) {
                        // The first tap builds the dialog with cancelable set to false. show()
                        // then runs onCreate, which renders this driver.
                        if (driverInfoDialog == null) {
                            driverInfoDialog = DriverInfoDialog(
                                context,
                                false,
                                DialogInterface.OnCancelListener { },
                                dataItem.driver!!
                            )
                            driverInfoDialog?.show()
                        } else {
                            // On later taps, showDriver refreshes and shows the dialog if its
                            // views exist. If it returns false, the driver is only stored, and
                            // show() renders it through onCreate.
                            if (!driverInfoDialog!!.showDriver(dataItem.driver!!)) {
                                driverInfoDialog?.show()
                            }
                        }

                    }
                }

                // The !! throws if setOnPickupClickListener was never called.
                viewHolder.bind(dataItem, position, Glide.with(context), onPickupClickListener!!)
            }
            // The loading row has nothing to bind.
            R.layout.cell_progress_bar -> {
            }
        }
    }


    /**
     * With 10 items and noMoreData false, this returns 11 and marks index 10 as the loading row.
     * With noMoreData true, it returns 10.
     */
    override fun getItemCount(): Int {
        size = itemList.size
        AppUtil.showLog(TAG, size.toString())
        // while more data may come, one extra row holds the loading indicator
        if (!noMoreData) {
            mProgressBarPosition = ++size - 1
        } else return size
        return size
    }

    override fun getItemViewType(position: Int): Int {
        // A row is the loading row only while more data may come and its position equals the index
        // stored by getItemCount.
        return if (!noMoreData and (position == mProgressBarPosition)) {
            R.layout.cell_progress_bar
        } else {
            R.layout.cell_pickup
        }
    }

    fun setOnPickupClickListener(onPickupClickListener: OnPickupClickListener) {
        this.onPickupClickListener = onPickupClickListener
    }

    /**
     * getItemCount later recomputes size from itemList and noMoreData, so the row stays gone only
     * once setNoMoreData(true) has been called.
     */
    fun removeProgressBar() {
        size -= 1
        notifyItemRemoved(size)
        notifyDataSetChanged()
    }

    interface OnPickupClickListener {
        fun onPickupClicked(orderId: Int, position: Int)
    }
}
