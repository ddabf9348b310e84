/*
 * Holds a row that shows the progress bar from the layout; it binds no data.
 */
package com.qualelor.shop.ui.order.viewmodel

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import com.flydeliveries.shop.R

class ProgressBarViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    init {
        val bar: ProgressBar = view.findViewById(R.id.progressBar)
    }

    companion object
}
