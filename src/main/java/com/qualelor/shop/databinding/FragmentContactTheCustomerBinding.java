package com.qualelor.shop.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentContactTheCustomerBinding extends ViewDataBinding {

    public final android.widget.TextView tvName;
    public final android.widget.TextView tvNumberPhone;
    /**
     * Parameters are in field-name order; each Impl passes its bindings slots in this order.
     */
    protected FragmentContactTheCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.TextView tvName
        ,android.widget.TextView tvNumberPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvNumberPhone = tvNumberPhone;
    }
}
