/*
 * Lists modifiers for picking: tapping a row returns the chosen modifier to the caller, while the
 * edit icon asks the host to edit it. Both actions run only when the host is a
 * ModifierListActivity, and the row tap ends that screen.
 */
package com.qualelor.shop.ui.product.adapters

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.flydeliveries.shop.R
import com.qualelor.shop.bean.product.Modifier
import com.qualelor.shop.ui.product.activitites.ModifierListActivity
import com.qualelor.shop.utils.setSafeOnClickListener

class ModifierListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val modifierList: List<Modifier>
    private val context: Activity

    constructor(context: Activity, modifierList: List<Modifier>) {
        this.context=context
        this.modifierList = modifierList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_modifier, parent, false)
        return ModifierViewHolder(v)
    }

    override fun getItemCount(): Int {
        return modifierList.size
    }

    /**
     * Clicks capture the position bound here, so any change to the list needs a notify that
     * rebinds the rows before the next tap.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ModifierViewHolder) {
            viewHolder.txtName.text = modifierList[position].name
            viewHolder.txtSchedule.text = modifierList[position].name
            viewHolder.btnMenu.setSafeOnClickListener {
                if(context is ModifierListActivity) {
                    // The result Intent carries the modifier under "data" with RESULT_OK, so the
                    // launching screen reads it there from its activity result.
                    val i = Intent()
                    i.putExtra("data",modifierList[position])
                    context.setResult(Activity.RESULT_OK, i)
                    // The transition is overridden after finish so the closing screen uses the
                    // hold and exit animations instead of the default.
                    context.finish()
                    context.overridePendingTransition(R.anim.hold, R.anim.exit)
                }
            }

            // Editing is handed to the host; this adapter keeps no edit state.
            viewHolder.btnEdit.setSafeOnClickListener{
                if(context is ModifierListActivity) {
                    context.editModifier(modifierList[position])
                }
            }

        }
    }

    class ModifierViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var btnMenu: LinearLayout = itemView.findViewById(R.id.btn_menu)
        var txtName: TextView = itemView.findViewById(R.id.txt_name)
        var txtSchedule: TextView = itemView.findViewById(R.id.txt_schedule)
        var btnEdit: ImageView = itemView.findViewById(R.id.btn_edit)
    }
}
