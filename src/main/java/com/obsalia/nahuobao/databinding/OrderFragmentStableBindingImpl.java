/*
 * Concrete binding for order_fragment_stable that finds the layout's views once and keeps them. A
 * static table assigns thirteen view ids to slots 1 to 13. mapBindings fills a fourteen-element
 * array, and the private constructor casts each slot into the matching superclass parameter. The
 * root, in slot 0, is a LinearLayout kept in its own field. Construction ends with one requested
 * rebind, and executeBindings just clears the dirty flag, so nothing is pushed into the views.
 */
package com.obsalia.nahuobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public class OrderFragmentStableBindingImpl extends OrderFragmentStableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table; the root is absent because it always sits at slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        // refreshLayout gets slot 1 here, not slot 0, since the root is the enclosing
        // LinearLayout.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.lt_count, 3);
        sViewsWithIds.put(R.id.tv_take_origin_num, 4);
        sViewsWithIds.put(R.id.tv_take_loss_num, 5);
        sViewsWithIds.put(R.id.tv_return_origin_num, 6);
        sViewsWithIds.put(R.id.tv_return_loss_num, 7);
        sViewsWithIds.put(R.id.tv_select_count, 8);
        sViewsWithIds.put(R.id.lt_Bottom, 9);
        sViewsWithIds.put(R.id.cb_select_all, 10);
        sViewsWithIds.put(R.id.tv_has_mark, 11);
        sViewsWithIds.put(R.id.tv_print_label, 12);
        sViewsWithIds.put(R.id.tv_settle, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderFragmentStableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen ids in the table; a new slot number past 13 would need
        // this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrderFragmentStableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.tv_settle has slot 13, so bindings[13] is cast to TextView and passed
        // as tvSettle. The last argument, tvTakeOriginNum, comes from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared before setRootTag marks root with
        // this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requested last, so the first rebind runs against fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0 alone.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes any id and value, stores neither, and always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all this does; there are no bound expressions.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
