package com.qualelor.shop.view.pickerview

import android.view.View

/**
 * Called when an options picker is confirmed, with the chosen index of each column (a single-column
 * picker reports 0 for the other two) and the view that confirmed it.
 */
fun interface OnOptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}
