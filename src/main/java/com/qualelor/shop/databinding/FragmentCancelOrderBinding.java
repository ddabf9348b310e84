/*
 * Holds fixed references to the widgets of one layout (four text views, one plain view and one
 * edit text) so callers reach them without view lookups. A concrete subclass finds the views and
 * hands them to the constructor, which stores each one once in a final field after the base
 * ViewDataBinding is set up.
 */
package com.qualelor.shop.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentCancelOrderBinding extends ViewDataBinding {

    public final android.widget.TextView btnCancelDontHaveEnough;
    /**
     * Typed only as View, so callers can use just View methods on it, such as setting click
     * listeners.
     */
    public final android.view.View btnCancelOrder;
    public final android.widget.TextView btnCancelOther;
    public final android.widget.TextView btnCancelProblemWithStaff;
    public final android.widget.TextView btnConfirm;
    public final android.widget.EditText etCancelWriteHere;
    /**
     * Parameters are in field-name order; each Impl passes its bindings slots in this order.
     */
    protected FragmentCancelOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.TextView btnCancelDontHaveEnough
        ,android.view.View btnCancelOrder
        ,android.widget.TextView btnCancelOther
        ,android.widget.TextView btnCancelProblemWithStaff
        ,android.widget.TextView btnConfirm
        ,android.widget.EditText etCancelWriteHere
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelDontHaveEnough = btnCancelDontHaveEnough;
        this.btnCancelOrder = btnCancelOrder;
        this.btnCancelOther = btnCancelOther;
        this.btnCancelProblemWithStaff = btnCancelProblemWithStaff;
        this.btnConfirm = btnConfirm;
        this.etCancelWriteHere = etCancelWriteHere;
    }
}
