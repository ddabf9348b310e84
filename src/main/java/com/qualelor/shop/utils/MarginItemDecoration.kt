package com.qualelor.shop.utils

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Vertical gaps only: spaceHeight above the first item and below every item, so consecutive items
 * are spaceHeight apart.
 */
class MarginItemDecoration(private val spaceHeight: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spaceHeight
        }
        outRect.bottom = spaceHeight
    }
}
