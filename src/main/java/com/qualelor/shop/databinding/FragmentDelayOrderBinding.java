/*
 * Keeps final references to the widgets of one layout, two plain views and four text views, so
 * callers use fields instead of view lookups. A subclass supplies the views, and the constructor
 * stores each one once after the base binding is set up.
 */
package com.qualelor.shop.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentDelayOrderBinding extends ViewDataBinding {

    /**
     * The two controls typed as View here allow only View methods, such as setting click
     * listeners.
     */
    public final android.view.View btnCancelDelay;
    public final android.view.View btnConfirmDelay;
    public final android.widget.TextView btnDelay10min;
    public final android.widget.TextView btnDelay20min;
    public final android.widget.TextView btnDelay30min;
    public final android.widget.TextView btnDelay5min;
    /**
     * Parameters are in field-name order; each Impl passes its bindings slots in this order.
     */
    protected FragmentDelayOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.view.View btnCancelDelay
        ,android.view.View btnConfirmDelay
        ,android.widget.TextView btnDelay10min
        ,android.widget.TextView btnDelay20min
        ,android.widget.TextView btnDelay30min
        ,android.widget.TextView btnDelay5min
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelDelay = btnCancelDelay;
        this.btnConfirmDelay = btnConfirmDelay;
        this.btnDelay10min = btnDelay10min;
        this.btnDelay20min = btnDelay20min;
        this.btnDelay30min = btnDelay30min;
        this.btnDelay5min = btnDelay5min;
    }
}
