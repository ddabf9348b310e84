/*
 * Paged, sectioned list of OrderModel entries. Each entry's sectionList picks the row type: 0 is
 * an order cell, 1 a sticky section header, and any other value a scheduled-order cell. While more
 * pages may arrive, a loading row follows the last entry. getItemCount derives the count and the
 * loading row's index, and getItemViewType maps positions to layout ids that onCreateViewHolder
 * and onBindViewHolder switch on. isStickyHeader reports header rows to the StickyHeaders
 * mechanism. Order and scheduled cells receive the click listener, so setItemClickedListener must
 * be called before the first bind.
 */
package com.qualelor.shop.ui.order.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.flydeliveries.shop.R
import com.qualelor.shop.bean.OrderModel
import com.qualelor.shop.ui.order.viewmodel.MonogramViewModel
import com.qualelor.shop.ui.pickup.viewholder.ProgressBarViewHolder
import com.qualelor.shop.ui.preparing.viewholder.CellPreparingScheduledViewHolder
import com.qualelor.shop.ui.preparing.viewholder.PreparingHeaderViewHolder
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.StickyHeader.StickyHeaders

class OrderAdapterV2 (context: Context, private val itemList: List<OrderModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders {
    private val TAG = "OrderAdapterV2"
    /**
     * Because this is lateinit, binding an order or scheduled cell before setItemClickedListener
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickedListener: OnItemClickedListener
    private var size: Int = 0
    private var mProgressBarPosition: Int = 0
    private var noMoreData: Boolean = false

    fun setNoMoreData(noMoreData: Boolean) {
        this.noMoreData = noMoreData
    }

    fun setItemClickedListener(onItemClickedListener: OnItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener
    }

    /**
     * Layout ids double as view-type ids, so each branch inflates the layout whose id came from
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.cell_monogram_v2 ->
                MonogramViewModel(LayoutInflater.from(parent.context).inflate(R.layout.cell_monogram_v2, parent, false))
            R.layout.cell_preparing_header ->
                PreparingHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_preparing_header, parent, false))
            R.layout.cell_preparing_scheduled ->
                CellPreparingScheduledViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_preparing_scheduled, parent, false))
            R.layout.cell_progress_bar ->
                ProgressBarViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_progress_bar, parent, false))
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    override fun getItemCount(): Int {
        size = itemList.size
        AppUtil.showLog(TAG, size.toString())
        if (noMoreData) {
            return size
        }
        // One extra row at the end for the loading indicator
        size += 1
        // Example: 10 entries with noMoreData false give 11 rows, with the loading row at index
        // 10, one past the last entry.
        mProgressBarPosition = size - 1

        return size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            R.layout.cell_monogram_v2 -> {
                val monogramViewModel = viewHolder as MonogramViewModel
                // item!! throws if an order-cell entry has no item. Header and loading rows skip
                // the lookup, and the loading row must, since its position is past the end of
                // itemList.
                monogramViewModel.bind(itemList.get(position).item!!, position, onItemClickedListener)
            }
            R.layout.cell_preparing_header -> {
            }
            R.layout.cell_preparing_scheduled -> {
                val cellPreparingScheduledViewHolder = viewHolder as CellPreparingScheduledViewHolder
                cellPreparingScheduledViewHolder.bindPreparingScheduled(itemList.get(position).item!!, position, onItemClickedListener)
            }
            R.layout.cell_progress_bar -> {
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (noMoreData) {
            // With noMoreData true there is no loading row, so every position indexes itemList
            // directly.
            when (itemList.get(position).sectionList) {
                0 -> return R.layout.cell_monogram_v2
                1 -> return R.layout.cell_preparing_header
            }
            return R.layout.cell_preparing_scheduled
        } else {
            // This check comes first because mProgressBarPosition equals itemList.size, and
            // indexing itemList there would be out of bounds.
            if (position == mProgressBarPosition) {
                return R.layout.cell_progress_bar
            } else {
                // Any sectionList other than 0 or 1, such as 2 or -1, falls through to the
                // scheduled-order cell.
                return if (itemList.get(position).sectionList == 0) {
                    R.layout.cell_monogram_v2
                } else if (itemList.get(position).sectionList == 1) {
                    R.layout.cell_preparing_header
                } else {
                    R.layout.cell_preparing_scheduled
                }
            }
        }
    }

    interface OnItemClickedListener {
        fun itemClicked(orderId: Int, position: Int, status: String)
    }

    /**
     * Works like the single-section adapter: the count drops by one and the old last index is
     * announced as removed. Call setNoMoreData(true) first so the recount and the type lookup
     * agree that the row is gone.
     */
    fun removeProgressBar() {
        size--
        notifyItemRemoved(size)
        notifyDataSetChanged()
    }

    /**
     * Reuses getItemViewType, so headers follow the same sectionList mapping and the loading row
     * never counts as sticky.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return getItemViewType(position) == R.layout.cell_preparing_header
    }
}
