package com.qualelor.shop.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * No view of this layout is read through the binding, so it keeps no fields.
 */
public abstract class ActivityPreparingDetailBinding extends ViewDataBinding {

    protected ActivityPreparingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
