/*
 * Holds the problem layout's three option rows (cancel, contact the customer, and delay) as public
 * final LinearLayout fields. The subclass fills them through the constructor, in the order the
 * parameters list them.
 */
package com.qualelor.shop.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentProblemBinding extends ViewDataBinding {

    public final android.widget.LinearLayout layoutCancelOrder;
    public final android.widget.LinearLayout layoutContactTheCustomer;
    public final android.widget.LinearLayout layoutDelayOrder;
    /**
     * Parameters are in field-name order; each Impl passes its bindings slots in this order.
     */
    protected FragmentProblemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.LinearLayout layoutCancelOrder
        ,android.widget.LinearLayout layoutContactTheCustomer
        ,android.widget.LinearLayout layoutDelayOrder
    ) {
        // The base class is set up with the root and the observable-field count before the view
        // fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCancelOrder = layoutCancelOrder;
        this.layoutContactTheCustomer = layoutContactTheCustomer;
        this.layoutDelayOrder = layoutDelayOrder;
    }
}
