/*
 * Binds a layout whose root is a LinearLayout and whose six id-bearing widgets are handed to the
 * parent class. The public constructor has the library map the view tree into a slot array, and
 * the private one casts the slots into fields and schedules a first pass. The layout has no
 * variables or observed fields, so each pass only clears the dirty flag and leaves the views
 * untouched.
 */
package com.qualelor.shop.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.flydeliveries.shop.R;

public class FragmentCancelOrderBindingImpl extends FragmentCancelOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 6 and mapBindings is given an array size
        // of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel_order, 1);
        sViewsWithIds.put(R.id.btn_cancel_dont_have_enough, 2);
        sViewsWithIds.put(R.id.btn_cancel_problem_with_staff, 3);
        sViewsWithIds.put(R.id.btn_cancel_other, 4);
        sViewsWithIds.put(R.id.et_cancel_write_here, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at the start, so pending bindings are reported even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentCancelOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCancelOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order: slot 2 first, slot
        // 1 second, then 4, 3, 6 and 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been mapped; setRootTag then records this
        // binding on the root view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
