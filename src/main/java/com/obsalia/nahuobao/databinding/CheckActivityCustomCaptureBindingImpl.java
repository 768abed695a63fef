/*
 * Concrete binding for check_activity_custom_capture with no variables or expressions. The static
 * sViewsWithIds table gives fifteen view ids slots 1 to 15 in the array that mapBindings fills,
 * and slot 0 holds the root RelativeLayout. The constructor casts those slots into the superclass
 * fields, then tags the root and marks itself dirty. mDirtyFlags is the only state: invalidateAll
 * sets it, hasPendingBindings tests it, and executeBindings clears it.
 */
package com.obsalia.nahuobao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public class CheckActivityCustomCaptureBindingImpl extends CheckActivityCustomCaptureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_zxing_container, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ll_customer_layout, 3);
        sViewsWithIds.put(R.id.tv_customer_name, 4);
        sViewsWithIds.put(R.id.tv_shop_code, 5);
        sViewsWithIds.put(R.id.tv_item_no, 6);
        sViewsWithIds.put(R.id.tv_qty, 7);
        sViewsWithIds.put(R.id.tv_color, 8);
        sViewsWithIds.put(R.id.tv_size, 9);
        sViewsWithIds.put(R.id.tv_store_warehouse, 10);
        sViewsWithIds.put(R.id.viewfinder_view, 11);
        sViewsWithIds.put(R.id.rv_customer, 12);
        sViewsWithIds.put(R.id.tv_customer_more, 13);
        sViewsWithIds.put(R.id.btn_take_submit, 14);
        sViewsWithIds.put(R.id.btn_return_submit, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public CheckActivityCustomCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is one root slot plus fifteen id slots, which covers indexes 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CheckActivityCustomCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in superclass parameter order; for example btnReturnSubmit reads slot 15
        // and btnTakeSubmit slot 14, the slots the table gives btn_return_submit and
        // btn_take_submit.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[15]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's own tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so hasPendingBindings reports true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only resets the dirty state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
