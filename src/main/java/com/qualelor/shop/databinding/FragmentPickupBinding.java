package com.qualelor.shop.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentPickupBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout layoutNoData;
    /**
     * Only the layout-sw600dp variant has this view; the phone binding passes null, and the code
     * reads a non-null value as the two-pane switch.
     */
    public final android.widget.FrameLayout pickupListDetailContainer;
    public final android.support.v7.widget.RecyclerView rvPickupList;
    /**
     * Parameters are in field-name order; each Impl passes its bindings slots in this order.
     */
    protected FragmentPickupBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.RelativeLayout layoutNoData
        ,android.widget.FrameLayout pickupListDetailContainer
        ,android.support.v7.widget.RecyclerView rvPickupList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNoData = layoutNoData;
        this.pickupListDetailContainer = pickupListDetailContainer;
        this.rvPickupList = rvPickupList;
    }
}
