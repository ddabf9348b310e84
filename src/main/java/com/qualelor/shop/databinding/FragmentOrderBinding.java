package com.qualelor.shop.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentOrderBinding extends ViewDataBinding {

    /**
     * Only the layout-sw600dp variant has this view; the phone binding passes null, and the code
     * reads a non-null value as the two-pane switch.
     */
    public final android.widget.FrameLayout detailContainer;
    public final android.widget.RelativeLayout layoutNoData;
    public final android.support.v4.widget.SwipeRefreshLayout swipeContainer;
    /**
     * Parameters are in field-name order; each Impl passes its bindings slots in this order.
     */
    protected FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.FrameLayout detailContainer
        ,android.widget.RelativeLayout layoutNoData
        ,android.support.v4.widget.SwipeRefreshLayout swipeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailContainer = detailContainer;
        this.layoutNoData = layoutNoData;
        this.swipeContainer = swipeContainer;
    }
}
