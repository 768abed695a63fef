/*
 * Holds the views of a row layout: two ImageViews and four TextViews under a LinearLayout root,
 * with no variables bound. mapBindings fills the slot array from the id table, the private
 * constructor passes the views on in the base class's order, and invalidateAll, hasPendingBindings
 * and executeBindings share one dirty mask guarded by the instance lock.
 */
package com.obsalia.nahuobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public class RevenueMonthItemBindingImpl extends RevenueMonthItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these 6 ids give the 7 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView fills slot 1, the base constructor's first argument.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.revenue_item_title, 2);
        sViewsWithIds.put(R.id.revenue_item_time, 3);
        sViewsWithIds.put(R.id.revenue_item_num, 4);
        sViewsWithIds.put(R.id.revenue_item_amount, 5);
        // revenue_item_cell_right is slot 6 and is cast to ImageView as the third argument.
        sViewsWithIds.put(R.id.revenue_item_cell_right, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RevenueMonthItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RevenueMonthItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. The 0 means no
        // fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the row dirty at creation, so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial mask with 1, the single flag in use.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work of a rebind here is resetting the mask, which makes hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
