/*
 * Backs a RecyclerView with one row per order item plus a single trailing row that holds a
 * progress bar. The view types are the layout resource ids themselves, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder agree by comparing against the same two constants.
 * Whether the loader is visible is kept in showProgress and reaches the row only by rebinding the
 * last position. setItemClickedListener must be called before any listing row binds, since binding
 * reads the lateinit listener.
 */
package com.qualelor.shop.ui.preparing.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.flydeliveries.shop.R
import com.qualelor.shop.bean.listing.DataItem
import com.qualelor.shop.ui.pickup.viewholder.ProgressBarViewHolder
import com.qualelor.shop.ui.preparing.viewholder.CellPreparingViewHolderV2

private const val VIEW_TYPE_LISTING = R.layout.cell_preparing

private const val VIEW_TYPE_LOADER = R.layout.cell_progress_bar

class PreparingAdapterV2(
        context: Context,
        private val itemList: List<DataItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var onItemClickedListener: OnItemClickedListener
    private var showProgress = false
    interface OnItemClickedListener {
        fun itemClicked(orderId: Int, position: Int)
        fun itemClickedCheck(orderId: Int, position: Int)
    }
    fun setItemClickedListener(onItemClickedListener: OnItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_LISTING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_preparing, parent, false)
                holder = CellPreparingViewHolderV2(view)
            }
            VIEW_TYPE_LOADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_progress_bar, parent, false)
                holder = ProgressBarViewHolder(view)
            }
            else -> throw IllegalArgumentException("unknown view type")
        }
        return holder
    }
    override fun getItemCount(): Int {
        // The extra last row is the progress bar
        return itemList.size + 1
    }
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            VIEW_TYPE_LISTING -> {
                val preparingViewHolder = viewHolder as CellPreparingViewHolderV2
                // position is below itemList.size here, because getItemViewType returns the
                // listing type only for those positions.
                val item = itemList[position]
                preparingViewHolder.bindPreparing(item, position, onItemClickedListener)
            }
            VIEW_TYPE_LOADER -> {
                val progressBarViewHolder = viewHolder as ProgressBarViewHolder
                progressBarViewHolder.bind(showProgress)

            }
        }
    }
    override fun getItemViewType(position: Int): Int {
        // With three items, positions 0 to 2 are listing rows and position 3 is the loader,
        // matching an itemCount of 4.
        return if (position < itemList.size) VIEW_TYPE_LISTING else VIEW_TYPE_LOADER
    }
    fun showProgressBar() {
        showProgress = true
        // itemCount - 1 equals itemList.size, which is always the loader row, so only that row
        // rebinds and reads the new flag.
        notifyItemChanged(itemCount - 1)
    }
    fun hideProgressBar() {
        showProgress = false
        notifyItemChanged(itemCount - 1)
    }
}
