/*
 * Holds the header row view of the preparing list, with no binding.
 */
package com.qualelor.shop.ui.preparing.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View

class PreparingHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
