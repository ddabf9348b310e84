package com.qualelor.shop.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentPickupDetailBinding extends ViewDataBinding {

    public final android.support.v7.widget.RecyclerView rvOrderDetail;
    /**
     * Parameters are in field-name order; each Impl passes its bindings slots in this order.
     */
    protected FragmentPickupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.support.v7.widget.RecyclerView rvOrderDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvOrderDetail = rvOrderDetail;
    }
}
