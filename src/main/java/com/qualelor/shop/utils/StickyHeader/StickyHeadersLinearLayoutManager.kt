package com.qualelor.shop.utils.StickyHeader

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

/**
 * A vertical LinearLayoutManager for adapters that mark their section headers. Headers are laid
 * out in the list like any other row; no floating copy is drawn.
 */
class StickyHeadersLinearLayoutManager<T>(context: Context) : LinearLayoutManager(context)
        where T : RecyclerView.Adapter<*>, T : StickyHeaders
