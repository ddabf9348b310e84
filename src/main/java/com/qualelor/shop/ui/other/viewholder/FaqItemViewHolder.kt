/*
 * Holds the views of one FAQ row: the question text, the expand and hide icons, the collapsible
 * answer container with its text, and a separator line. create inflates the row layout against the
 * parent without attaching it, because RecyclerView attaches it itself.
 */
package com.qualelor.shop.ui.other.viewholder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.flydeliveries.shop.R

class FaqItemViewHolder(view: View) : RecyclerView.ViewHolder(view){
    val question: TextView = view.findViewById(R.id.tv_question)
    val btnToHide: ImageView = view.findViewById(R.id.iv_expanded)
    val btnToExpand: ImageView = view.findViewById(R.id.iv_toExpand)
    val answerLayout: ViewGroup = view.findViewById(R.id.layout_expanse)
    val answer: TextView = view.findViewById(R.id.tv_answer)
    val lineSeparator: View = view.findViewById(R.id.v_lineSeparator)

    companion object {
        fun create(parent: ViewGroup): FaqItemViewHolder {
            return FaqItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.cell_faq_question, parent, false)
            )
        }
    }
}
