package com.qualelor.shop.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentOrderHistoryBinding extends ViewDataBinding {

    /**
     * Only the layout-sw600dp variant has this view; the phone binding passes null, and the code
     * reads a non-null value as the two-pane switch.
     */
    public final android.widget.FrameLayout historyDetailContainer;
    public final android.widget.RelativeLayout layoutNoData;
    /**
     * Parameters are in field-name order; each Impl passes its bindings slots in this order.
     */
    protected FragmentOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.FrameLayout historyDetailContainer
        ,android.widget.RelativeLayout layoutNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyDetailContainer = historyDetailContainer;
        this.layoutNoData = layoutNoData;
    }
}
