package com.qualelor.shop.view.pickerview

import android.view.View
import java.util.Date

/**
 * Called when a time picker is confirmed, with the chosen time and the view that confirmed it.
 */
fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View?)
}
