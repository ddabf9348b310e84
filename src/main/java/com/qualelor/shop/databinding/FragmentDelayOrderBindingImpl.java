/*
 * Binds a layout with a LinearLayout root, two plain views and four text views, passing them to
 * the parent's fields. The public constructor has mapBindings fill a seven-slot array from the
 * view tree. The private one casts the slots, clears the root's tag, registers itself on the root
 * and requests a first pass. No variables exist, so executeBindings only resets the dirty flag.
 */
package com.qualelor.shop.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.flydeliveries.shop.R;

public class FragmentDelayOrderBindingImpl extends FragmentDelayOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 6, with slot 0 for the root; btn_delay_5min sits in slot 2 and
        // btn_delay_30min in slot 5.
        sViewsWithIds.put(R.id.btn_cancel_delay, 1);
        sViewsWithIds.put(R.id.btn_delay_5min, 2);
        sViewsWithIds.put(R.id.btn_delay_10min, 3);
        sViewsWithIds.put(R.id.btn_delay_20min, 4);
        sViewsWithIds.put(R.id.btn_delay_30min, 5);
        sViewsWithIds.put(R.id.btn_confirm_delay, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentDelayOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDelayOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the parent's field names, so slot 6 comes second and slot 2
        // (btn_delay_5min) comes last, after slots 3, 4 and 5.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
