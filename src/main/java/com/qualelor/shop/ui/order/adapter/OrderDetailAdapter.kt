/*
 * Feeds a RecyclerView with one row per ItemsItem in listOrders, and every row uses the
 * cell_monogram_detail layout. The layout id doubles as the view type: onCreateViewHolder inflates
 * that layout into an OrderDetailViewModel holder, and onBindViewHolder hands the holder the item
 * at that position along with a Glide RequestManager tied to the activity.
 */
package com.qualelor.shop.ui.order.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.flydeliveries.shop.R
import com.qualelor.shop.bean.listing.ItemsItem
import com.qualelor.shop.ui.order.viewmodel.OrderDetailViewModel

class OrderDetailAdapter(private val activity: Activity, private var listOrders:List<ItemsItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every position reports the same type, so the else branch in onCreateViewHolder fires only if
     * some other view type is passed in.
     */
    override fun getItemViewType(position: Int) = R.layout.cell_monogram_detail

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.cell_monogram_detail -> OrderDetailViewModel(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.cell_monogram_detail, parent, false))
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    override fun getItemCount() = listOrders.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == R.layout.cell_monogram_detail) {
            val itemHolder = holder as OrderDetailViewModel
            val manager: RequestManager = Glide.with(activity)
            itemHolder.bind(listOrders[position], manager)
        }
    }

}
