/*
 * Binds a layout holding a single RecyclerView under a LinearLayout root. The public constructor
 * has mapBindings fill a two-slot array. The private one passes slot 1 to the parent, stores the
 * root, registers itself and requests a first pass. With no variables, each later pass only clears
 * the dirty flag.
 */
package com.qualelor.shop.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.flydeliveries.shop.R;

public class FragmentOrderDetailHistoryBindingImpl extends FragmentOrderDetailHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // One id plus the root in slot 0 gives the array size of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.rv_order_detail, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set, so a binding reports pending work from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrderDetailHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty and schedules the first pass through requestRebind.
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
