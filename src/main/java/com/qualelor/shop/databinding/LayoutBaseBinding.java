/*
 * Exposes the single FrameLayout of a layout as appContainer, so callers can reach it through the
 * binding after inflation.
 */
package com.qualelor.shop.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class LayoutBaseBinding extends ViewDataBinding {

    public final android.widget.FrameLayout appContainer;
    protected LayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.FrameLayout appContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appContainer = appContainer;
    }
}
