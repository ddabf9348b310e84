/*
 * Feeds a RecyclerView with order history rows from one list of OrderModel entries, where each
 * entry is either a sticky date header or an order cell, plus a trailing loading row while
 * noMoreData is false. Layout IDs serve as view types, so the create and bind methods switch on
 * the values getItemViewType returns. getItemCount must run before getItemViewType, because it
 * records the loading row's position.
 */
package com.qualelor.shop.ui.orderhistory.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.flydeliveries.shop.R
import com.qualelor.shop.bean.OrderModel
import com.qualelor.shop.ui.order.viewmodel.ProgressBarViewHolder
import com.qualelor.shop.ui.orderhistory.viewmodel.HistoryHeaderViewHolder
import com.qualelor.shop.ui.orderhistory.viewmodel.MonogramHistoryViewModelV2
import com.qualelor.shop.utils.StickyHeader.StickyHeaders

class OrderHistoryAdapter(activity: Activity, private val listOrders: List<OrderModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders {
  private var size: Int = 0
  /**
   * Must be set before any order cell binds, or reading it throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var onItemClickedListener: OnItemClickedListener
  var noMoreData: Boolean = false
  /**
   * Set only in getItemCount: with 5 orders the count is 6 and the loading row sits at position 5.
   */
  private var mProgressBarPosition: Int = 0

  fun setItemClickedListener(onItemClickedListener: OnItemClickedListener) {
    this.onItemClickedListener = onItemClickedListener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    when (viewType) {
      R.layout.cell_monogram_history_v2 -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_monogram_history_v2, parent, false)
        return MonogramHistoryViewModelV2(view)
      }
      R.layout.cell_history_header -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_history_header, parent, false)
        return HistoryHeaderViewHolder(view)
      }
      R.layout.cell_progress_bar -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_progress_bar, parent, false)
        return ProgressBarViewHolder(view)
      }
      else -> throw IllegalArgumentException("unknown view type")
    }
  }


  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder.itemViewType) {
      R.layout.cell_monogram_history_v2 -> {
        val viewHolder = holder as MonogramHistoryViewModelV2
        // Throws if the order at this row has no item.
        val item = listOrders[position].item!!
        viewHolder.bind(item,position,onItemClickedListener)
      }
      R.layout.cell_history_header -> {
        val viewHolder = holder as HistoryHeaderViewHolder
        // A header is itself an entry in listOrders, so its date comes from that entry's own item.
        val dateValue: String = listOrders[position].item!!.completedAtDate()
        viewHolder.bind(dateValue)
      }
      R.layout.cell_progress_bar -> {
      }
    }
  }

  override fun getItemCount(): Int {
    size = listOrders.size
    if (noMoreData) {
      return size
    }
    // One extra row for the loading indicator at the end
    size++
    mProgressBarPosition = size - 1
    return size
  }

  override fun getItemViewType(position: Int): Int {
    return if (noMoreData) {
      when {
        // Only sectionList 1 marks a header; every other value, -1 included, gives an order cell.
        listOrders[position].sectionList != -1 && listOrders[position].sectionList == 1 -> R.layout.cell_history_header
        else -> R.layout.cell_monogram_history_v2
      }
    } else {
      when {
        // Checked first because this position is one past the end of listOrders, where indexing
        // would throw.
        position == mProgressBarPosition -> R.layout.cell_progress_bar
        listOrders[position].sectionList != -1 && listOrders[position].sectionList == 1 -> R.layout.cell_history_header
        else -> R.layout.cell_monogram_history_v2
      }
    }
  }


  interface OnItemClickedListener {
    fun itemClicked(historyId: Int,historyDataId:Int)
  }

  override fun isStickyHeader(position: Int): Boolean {
    return getItemViewType(position) == R.layout.cell_history_header
  }

  /**
   * Drops the cached count by one and removes the old last row, e.g. 6 becomes 5 and row 5 is
   * removed. getItemCount recounts from listOrders, so the loading row returns unless noMoreData
   * is true.
   */
  fun removeProgressBar() {
    size--
    notifyItemRemoved(size)
    notifyDataSetChanged()
  }
}
