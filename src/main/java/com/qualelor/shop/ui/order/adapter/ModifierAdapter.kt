/*
 * Renders each ModifierItems entry as a cell_modifier row through a ModifierViewModel holder.
 * Every row gets the same quantity, which was given at construction. The unchecked cast in
 * onBindViewHolder holds because onCreateViewHolder only creates ModifierViewModel.
 */
package com.qualelor.shop.ui.order.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.flydeliveries.shop.R
import com.qualelor.shop.bean.listing.ModifierItems
import com.qualelor.shop.ui.order.viewmodel.ModifierViewModel

class ModifierAdapter(private val modifierList: List<ModifierItems>, private val quantity: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.cell_modifier, parent, false)
        return ModifierViewModel(v)
    }

    override fun getItemCount(): Int {
        return modifierList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val modifiersViewHolder = holder as ModifierViewModel
        // quantity is fixed for the adapter's lifetime, so showing a different count requires a
        // new adapter.
        modifiersViewHolder.bind(modifierList[position], quantity)
    }
}
