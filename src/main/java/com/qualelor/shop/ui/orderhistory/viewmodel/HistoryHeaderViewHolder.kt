/*
 * Holds a header row in a RecyclerView, caching its date TextView once so each bind only writes
 * the given date string.
 */
package com.qualelor.shop.ui.orderhistory.viewmodel

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.flydeliveries.shop.R

class HistoryHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val tvDate: TextView = view.findViewById(R.id.tv_date)

    fun bind(date: String) {
        tvDate.text = date
    }
}
