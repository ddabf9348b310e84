/*
 * Paged order list whose rows are order cells plus one trailing loading row while more data may
 * come. getItemCount recomputes both the row count and the loading row's index from listOrders and
 * noMoreData. getItemViewType depends on that index, so the count must be read before types are
 * asked for, as RecyclerView does. onBindViewHolder and setItemClickedListener have empty bodies,
 * so order cells are inflated but not filled.
 */
package com.qualelor.shop.ui.order.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.flydeliveries.shop.R
import com.qualelor.shop.bean.listing.DataItem
import com.qualelor.shop.ui.order.viewmodel.MonogramViewModel
import com.qualelor.shop.ui.order.viewmodel.ProgressBarViewHolder

class OrderAdapter (activity: Activity, private val listOrders: List<DataItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mProgressBarPosition: Int = 0
    private var noMoreData: Boolean = false
    private var size: Int = 0

    fun setNoMoreData(noMoreData: Boolean) {
        this.noMoreData = noMoreData
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The view-type key is cell_monogram, but the holder is inflated from
            // cell_monogram_v2.
            R.layout.cell_monogram -> {
                MonogramViewModel(LayoutInflater.from(parent.context).inflate(R.layout.cell_monogram_v2, parent, false));

            }
            R.layout.cell_progress_bar -> {
                ProgressBarViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_progress_bar, parent, false))

            }
            else -> throw IllegalArgumentException("unknown view type")
        }

    }

    override fun getItemCount(): Int {
        size = listOrders.size
        if (noMoreData) {
            return size
        }
        // One extra row at the end for the loading indicator
        size += 1
        // Example: 5 orders with noMoreData false give a count of 6 and put the loading row at
        // index 5.
        mProgressBarPosition = size - 1

        return size
    }

    override fun getItemViewType(position: Int) =
            if (!noMoreData && position == mProgressBarPosition) {
                R.layout.cell_progress_bar

            } else {
                R.layout.cell_monogram

            }
    fun setItemClickedListener(onItemClickedListener: OnItemClickedListener) {
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

    }

    fun removeProgressBar() {
        // Decrements the cached count and announces removal at the new value, e.g. 6 becomes 5 and
        // index 5, the loading row. notifyDataSetChanged makes getItemCount recompute from
        // noMoreData, so setNoMoreData(true) must come first or the row reappears.
        size--
        notifyItemRemoved(size)
        notifyDataSetChanged()
    }

    interface OnItemClickedListener {

    }
}
