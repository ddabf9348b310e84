/*
 * Binds one ordered item into a list row, showing its quantity, id, name, total price and image.
 * The price is the unit price plus the fees of any modifiers, multiplied by the quantity. When the
 * item has modifiers, a nested vertical list is shown through ModifierAdapter; otherwise that list
 * is hidden. Because rows are recycled, every call to bind rewrites each view.
 */
package com.qualelor.shop.ui.order.viewmodel

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.RequestManager
import com.flydeliveries.shop.R
import com.qualelor.shop.bean.listing.ItemsItem
import com.qualelor.shop.bean.listing.ModifierItems
import com.qualelor.shop.ui.order.adapter.ModifierAdapter
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.MarginItemDecoration
import com.qualelor.shop.utils.extensions.formatCurrency
import com.qualelor.shop.utils.extensions.gone
import com.qualelor.shop.utils.extensions.visible

class OrderDetailViewModel(view: View) : RecyclerView.ViewHolder(view) {

    private val context: Context = view.context
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var modifierAdapter: ModifierAdapter

    private val TAG: String = "OrderDetailViewModel"

    private val tvQuantity: TextView = view.findViewById(R.id.tv_number)
    private val tvId: TextView = view.findViewById(R.id.tv_id)
    private val tvName: TextView = view.findViewById(R.id.tv_name)
    private val tvItemPrice: TextView = view.findViewById(R.id.tv_item_price)
    private val rvModifier: RecyclerView = view.findViewById(R.id.rv_modifier_items)
    private val ivImage: ImageView = view.findViewById(R.id.img_product)

    fun bind(itemData: ItemsItem, glide: RequestManager) {
        tvQuantity.text = "${itemData.quantity}"
        tvId.text = "#${itemData.id}"
        tvName.text = itemData.name

        // Both modifierItems and quantity must be non-null here, or the !! operator throws.
        if (itemData.modifierItems!!.isEmpty()) {
            // For example, price 2.5 and quantity 3 give 7.5 before formatting.
            tvItemPrice.text = (itemData.price?.let { it * (itemData.quantity!!.toDouble()) }).toString().formatCurrency()
            isModifierItemEmpty()
        } else {
            // For example, modifier fees 0.5 and 1.0 on a base price of 4.0 give 5.5 per unit; any
            // null entry or null fee throws.
            val sum = (itemData.modifierItems!!
                .toMutableList()
                .sumOf { it!!.fee!! } + itemData.price!!)
            // Continuing the example, a quantity of 2 gives 5.5 × 2 = 11.0.
            val total = sum * itemData.quantity!!.toDouble()
            tvItemPrice.text = AppUtil.formatCurrency("$total")

            // The quantity is passed on so that the modifier rows can scale with it as well.
            setupModifier(itemData, itemData.quantity!!)

        }
        AppUtil.showLog(TAG, itemData.image?.url)
        // Glide first loads a copy at a tenth of the size, then replaces it with the full image.
        glide.load(itemData.image?.url)
            .thumbnail(0.1f)
            .into(ivImage)
    }

    private fun setupModifier(itemData: ItemsItem, quantity: Int) {
        rvModifier.visible()
        // Null entries are dropped so the adapter only receives real modifiers.
        bindModifier(itemData.modifierItems!!.filterNotNull(), quantity)
    }

    private fun isModifierItemEmpty() {
        rvModifier.gone()
    }

    private fun bindModifier(list: List<ModifierItems>, quantity: Int) {
        // A new layout manager and adapter are built on each bind, because a recycled holder can
        // show a different item.
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        modifierAdapter = ModifierAdapter(list, quantity)

        rvModifier.apply {
            layoutManager = this@OrderDetailViewModel.layoutManager
            setHasFixedSize(true)
            // The decoration stays with the recycled list, so it is added on the first bind only.
            if (itemDecorationCount == 0) addItemDecoration(
                MarginItemDecoration(
                    spaceHeight = this@OrderDetailViewModel.context.resources.getDimension(R.dimen.dp4).toInt()
                )
            )
            // Turning off nested scrolling lets the inner list move with the outer list instead of
            // scrolling on its own.
            isNestedScrollingEnabled = false
            adapter = modifierAdapter
        }
    }

}
