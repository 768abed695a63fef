/*
 * Concrete binding for order_fragment_new: it maps eight view ids to slots 1 to 8, lets
 * mapBindings fill a nine-element array, and casts each slot into the superclass fields. Unlike
 * the other layouts here, the root view in slot 0 is itself a field, refreshLayout, so there is no
 * separate root field. A rebind is requested once at construction, and executeBindings only clears
 * the dirty flag.
 */
package com.obsalia.nahuobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public class OrderFragmentNewBindingImpl extends OrderFragmentNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 is the root.
        sViewsWithIds.put(R.id.rg_order_type, 1);
        sViewsWithIds.put(R.id.rb_tab01, 2);
        sViewsWithIds.put(R.id.rb_tab02, 3);
        sViewsWithIds.put(R.id.rb_tab03, 4);
        sViewsWithIds.put(R.id.ic_scan_code, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.ll_empty_view, 8);
    }

    public OrderFragmentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderFragmentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.rb_tab02 has slot 3, so bindings[3] becomes rbTab02. refreshLayout is
        // read from slot 0, the root, and cast to SmartRefreshLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            );
        // refreshLayout is the root view here, so its tag is cleared before setRootTag is applied
        // to the same view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the rebind it schedules finds the binding complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used; assigning 1 replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and the value and always reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false; no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag to 0; no view is written.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
