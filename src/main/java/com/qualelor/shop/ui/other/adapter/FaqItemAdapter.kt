/*
 * Shows FAQ entries as rows whose answer can be expanded or collapsed with a pair of buttons.
 * Expanded state lives only in the row views, not the model, so a row that scrolls out and is
 * rebound comes back collapsed.
 */
package com.qualelor.shop.ui.other.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.qualelor.shop.ui.other.model.FaqModel
import com.qualelor.shop.ui.other.viewholder.FaqItemViewHolder
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.gone
import com.qualelor.shop.utils.extensions.visible

class FaqItemAdapter(context: Context, private var faqModels: List<FaqModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FaqItemViewHolder.create(parent)

    override fun getItemCount() = faqModels.size

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = viewHolder as FaqItemViewHolder
        val faqModel = faqModels[position]

        holder.question.text = faqModel.question
        holder.answer.text = faqModel.answer
        // A recycled row may still be expanded from another question, so each row starts collapsed.
        holder.btnToExpand.visible()
        holder.btnToHide.gone()
        holder.answerLayout.gone()

        // Click listeners are set again on each bind, replacing those of the question the recycled
        // row showed before.
        holder.btnToExpand.setSafeOnClickListener() {
            holder.btnToExpand.gone()
            holder.btnToHide.visible()
            holder.answerLayout.visible()
        }

        holder.btnToHide.setSafeOnClickListener() {
            holder.btnToHide.gone()
            holder.btnToExpand.visible()
            holder.answerLayout.gone()
        }

        // Only the last row has no separator: with 5 questions, positions 0 to 3 show it and
        // position 4 hides it.
        if (position < faqModels.size - 1) {
            holder.lineSeparator.visible()
        } else {
            holder.lineSeparator.gone()
        }

    }

}
