/*
 * Row holder for one modifier line, showing the name with its unit fee and the fee multiplied by
 * the ordered quantity, both formatted as currency.
 */
package com.qualelor.shop.ui.order.viewmodel

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.flydeliveries.shop.R
import com.qualelor.shop.bean.listing.ModifierItems
import com.qualelor.shop.utils.extensions.formatCurrency

class ModifierViewModel(view: View) : RecyclerView.ViewHolder(view) {

    private val modifierName = view.findViewById<TextView>(R.id.tv_modifier_name)
    private val modifierPrice = view.findViewById<TextView>(R.id.tv_modifier_price)

    fun bind(modifier: ModifierItems, quantity: Int) {
        modifierName.text = modifier.name + " (${modifier.fee.toString().formatCurrency()})"
        // For example, a fee of 2.5 with quantity 3 shows the formatted 7.5.
        modifierPrice.text = (modifier.fee?.times(quantity)).toString().formatCurrency()
    }
}
