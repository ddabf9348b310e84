/*
 * Lists menus, each with its name and a multi-line schedule, and logs the date and schedule text
 * on every bind. Tapping a row opens CategoryListActivity with the whole menu as an extra. Tapping
 * the edit icon hands the menu to the host's showMenu when the host is a MenuListActivity.
 */
package com.qualelor.shop.ui.product.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.flydeliveries.shop.R
import com.qualelor.shop.bean.product.Menu
import com.qualelor.shop.ui.product.activitites.CategoryListActivity
import com.qualelor.shop.ui.product.activitites.MenuListActivity
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener

class MenuListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val menuList: List<Menu>
    private val context: Context
    private val TAG: String = "MenuListAdapter"

    /**
     * The context must be an Activity, since the row click casts it to one for the transition.
     */
    constructor(context: Context, menuList: List<Menu>) {
        this.context=context
        this.menuList = menuList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_menu, parent, false)
        return MenuViewHolder(v)
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is MenuViewHolder) {
            AppUtil.showLog(TAG,menuList[position].getDate())
            viewHolder.txtName.text = menuList[position].name
            // Builds one line per schedule as dateDisplay, a space, fromTime, a dash and toTime;
            // for example a schedule with fromTime 09:00 and toTime 17:00 gives a line ending
            // "09:00-17:00", and the text keeps a newline after the last line.
            var schedue:StringBuilder=StringBuilder("")
            // schedules must be non-null or the !! throws; an empty list leaves the schedule text
            // empty.
            for(s in menuList[position].schedules!!){
                schedue.append(s.dateDisplay+" "+s.fromTime+"-"+s.toTime+"\n")
            }
            AppUtil.showLog(TAG,schedue.toString())
            viewHolder.txtSchedule.text = schedue.toString()
            viewHolder.btnMenu.setSafeOnClickListener {
                val i = Intent(context, CategoryListActivity::class.java)
                // The receiver reads the menu back from "intent_extra_menu".
                i.putExtra("intent_extra_menu",menuList[position])
                context.startActivity(i)
                (context as Activity).overridePendingTransition(R.anim.enter, R.anim.hold)
            }

            viewHolder.btnEdit.setSafeOnClickListener{
                // There is no else branch, so with any other host the edit tap does nothing.
                if(context is MenuListActivity)
                 context.showMenu(menuList[position])

            }
        }
    }

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var btnMenu: LinearLayout = itemView.findViewById(R.id.btn_menu)
        var txtName: TextView = itemView.findViewById(R.id.txt_name)
        var txtSchedule: TextView = itemView.findViewById(R.id.txt_schedule)
        var btnEdit: ImageView = itemView.findViewById(R.id.btn_edit)
    }
}
