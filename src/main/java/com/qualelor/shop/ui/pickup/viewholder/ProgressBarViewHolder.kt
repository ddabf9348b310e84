/*
 * Holds the loading-indicator row of the pickup list, whose bind shows or hides the progress bar
 * according to the flag it gets.
 */
package com.qualelor.shop.ui.pickup.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar

import com.flydeliveries.shop.R
import com.qualelor.shop.utils.extensions.invisible
import com.qualelor.shop.utils.extensions.visible

class ProgressBarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)

    /**
     * Called on every bind, so the bar's state always follows the latest flag.
     */
    fun bind(show: Boolean) {
        if (show) {
            progressBar.visible()   //Show pb
        } else {
            progressBar.invisible() //Hide pb
        }
    }

    companion object

}
