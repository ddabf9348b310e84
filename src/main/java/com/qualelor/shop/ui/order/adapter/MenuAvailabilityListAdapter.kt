/*
 * Binds each Product to an item_product_availability row. The row shows the product's name, its
 * menu and category as "menu | category", and an eye icon that reflects is_sold_out. Taps on a
 * row's btn_visibility area go to the host MenuAvailabilityActivity's showMenu with that row's
 * Product. The list is only read by position here and never changed.
 */
package com.qualelor.shop.ui.order.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.flydeliveries.shop.R
import com.qualelor.shop.bean.product.Product
import com.qualelor.shop.ui.order.activity.MenuAvailabilityActivity
import com.qualelor.shop.utils.setSafeOnClickListener

/**
 * Shows one row per Product in productList. Editing only works when the host Activity is a
 * MenuAvailabilityActivity.
 */
class MenuAvailabilityListAdapter(
        private val context: Activity,
        private val productList: List<Product>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MenuAvailabilityHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_availability, parent, false))
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is MenuAvailabilityHolder) {
            viewHolder.txtName.text = productList.get(position).name
            // Example: menu_name "Lunch" and menu_category_name "Mains" are shown as "Lunch |
            // Mains".
            viewHolder.txtCategory.text = productList.get(position).menu_name + " | " + productList.get(position).menu_category_name
            // Sold-out products get ic_invisiblity and the rest get ic_visibility. Both branches
            // set an image, so a recycled row never keeps the previous product's icon.
            if (productList.get(position).is_sold_out) {
                viewHolder.imgVisibility.setImageResource(R.drawable.ic_invisiblity)

            } else {
                viewHolder.imgVisibility.setImageResource(R.drawable.ic_visibility)

            }

            // The listener captures this bind's position. Every rebind replaces it, so a tap
            // always acts on the product last bound to this holder.
            viewHolder.btnEdit.setSafeOnClickListener {
                if (context is MenuAvailabilityActivity)
                    context.showMenu(productList.get(position))
            }
        }
    }

    /**
     * Looks up its four views once, when the holder is created, so each bind only assigns values
     * to them.
     */
    class MenuAvailabilityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtCategory: TextView = itemView.findViewById(R.id.txt_menu_category)
        val txtName: TextView = itemView.findViewById(R.id.txt_name)
        val btnEdit: LinearLayout = itemView.findViewById(R.id.btn_visibility)
        val imgVisibility: ImageView = itemView.findViewById(R.id.img_visibility)

    }
}
