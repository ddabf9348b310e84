/*
 * Base type for an item layout with a single TextView; the TextView argument appears only in the
 * parameter list and is not stored as a field.
 */
package com.qualelor.shop.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemAddressBinding extends ViewDataBinding {

    protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.TextView tvAddress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
