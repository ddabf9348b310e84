/*
 * Renders a mutable list of products as RecyclerView rows, each showing a name, a dollar-prefixed
 * price and an image loaded by Glide. ProductViewHolder looks up a row's views once when the row
 * is created, and onBindViewHolder fills them for each position. Taps are passed to the hosting
 * activity only when it is a ProductListActivity.
 */
package com.qualelor.shop.ui.product.adapters

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.flydeliveries.shop.R
import com.qualelor.shop.bean.product.Product
import com.qualelor.shop.ui.product.activitites.ProductListActivity
import com.qualelor.shop.utils.setSafeOnClickListener

class ProductListAdapter(private val context: Activity, private val productList: MutableList<Product>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
        return ProductViewHolder(view)
    }

    override fun getItemCount(): Int = productList.size


    /**
     * onCreateViewHolder only ever builds ProductViewHolder, so this type check always passes. The
     * click lambdas capture the position at bind time and read that list entry again when tapped.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ProductViewHolder) {
            viewHolder.txtName.text = productList[position].name
            viewHolder.txtPrice.text = "$"+productList[position].price
            // A product with no image passes a null URL to Glide.
            Glide.with(context).load(productList[position].image?.url).into(viewHolder.imgImage)
            // The edit icon opens the activity's menu for this product. A tap anywhere else on the
            // row goes straight to editing it.
            viewHolder.btnEdit.setSafeOnClickListener {
                if (context is ProductListActivity ){
                    context.showMenu(productList[position])
                }
            }
            viewHolder.layout.setSafeOnClickListener {
                if (context is ProductListActivity ){
                    context.editProduct(productList[position])
                }
            }

        }
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout= itemView.findViewById<LinearLayout>(R.id.layout)
        val imgImage = itemView.findViewById<ImageView>(R.id.img_product)
        val txtName = itemView.findViewById<TextView>(R.id.txt_name)
        val txtPrice = itemView.findViewById<TextView>(R.id.txt_price)
        val btnEdit = itemView.findViewById<ImageView>(R.id.btn_edit)

    }
}
