/*
 * Shows each Category as a row with its name, a tappable body and an edit icon, binding rows
 * straight from the list passed in. Tapping the body opens ProductListActivity for that category.
 * Tapping the edit icon hands the category to the host's showMenu, but only when the host is a
 * CategoryListActivity.
 */
package com.qualelor.shop.ui.product.adapters

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.flydeliveries.shop.R
import com.qualelor.shop.bean.Category
import com.qualelor.shop.ui.product.activitites.CategoryListActivity
import com.qualelor.shop.ui.product.activitites.ProductListActivity
import com.qualelor.shop.utils.setSafeOnClickListener

class CategoryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val categoryList: List<Category>
    private val context: Activity

    constructor(context: Activity, menuId: Int, categoryList: List<Category>) {
        this.context=context
        this.categoryList = categoryList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
        return CategoryViewHolder(v)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    /**
     * Click lambdas capture the position at bind time, so the list must not change without a
     * notify that rebinds the rows, or a tap would act on a stale or out-of-range index.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is CategoryViewHolder) {
            viewHolder.txtName.text = categoryList[position].name

            viewHolder.btnCategory.setSafeOnClickListener{
                val i = Intent(context, ProductListActivity::class.java)
                // The id goes under the key Build.ID, a platform string constant, so the receiving
                // screen has to read it back with that same key.
                i.putExtra(Build.ID, categoryList[position].id)
                i.putExtra("name", categoryList[position].name)
                context.startActivity(i)
                context.overridePendingTransition(R.anim.enter, R.anim.hold)
            }

            viewHolder.btnEdit.setSafeOnClickListener{
                if(context is CategoryListActivity) {
                    context.showMenu(categoryList[position])
                }
            }
        }
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var btnCategory: LinearLayout = itemView.findViewById(R.id.btn_category)
        var txtName: TextView = itemView.findViewById(R.id.txt_name)
        var btnEdit: ImageView = itemView.findViewById(R.id.btn_edit)
    }
}
