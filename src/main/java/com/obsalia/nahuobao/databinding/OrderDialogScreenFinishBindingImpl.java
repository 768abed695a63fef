/*
 * Fills the OrderDialogScreenFinishBinding fields from the screen-finish dialog layout. The layout
 * has a RelativeLayout root holding two FlowTagLayouts, two RadioButtons, a MarketRecyclerView, an
 * ImageView and two ButtonViews. The public constructor has mapBindings walk the inflated tree
 * once and put each view in the slot given by the static id table. The private constructor then
 * casts the slots and passes them up. With no variables or expressions in the layout, a dirty flag
 * is the only state: construction sets it and schedules a rebind, and executeBindings clears it.
 */
package com.obsalia.nahuobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public class OrderDialogScreenFinishBindingImpl extends OrderDialogScreenFinishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these 8 ids give the 9 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // Worked trace: the view with id item_close goes to slot 1 and is cast to ImageView as the
        // fifth view argument below, after the FlowTagLayouts from slots 2 and 5 and the
        // ButtonViews from slots 7 and 8.
        sViewsWithIds.put(R.id.item_close, 1);
        sViewsWithIds.put(R.id.ftg_finish_time, 2);
        sViewsWithIds.put(R.id.rb_time01, 3);
        sViewsWithIds.put(R.id.rb_time02, 4);
        sViewsWithIds.put(R.id.ftg_pay_type, 5);
        sViewsWithIds.put(R.id.rv_market, 6);
        sViewsWithIds.put(R.id.item_btn1, 7);
        sViewsWithIds.put(R.id.item_btn2, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OrderDialogScreenFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderDialogScreenFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. The 0 means no
        // fields are observed.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.flowlayout.FlowTagLayout) bindings[2]
            , (com.xuexiang.xui.widget.flowlayout.FlowTagLayout) bindings[5]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[7]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (com.obsalia.nahuobao.widget.MarketRecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings recognised the root by its layout tag, so that tag is cleared before
        // setRootTag stores this binding on the root, which lets DataBindingUtil.getBinding map
        // the view back to this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reached first from the constructor, this replaces the all-ones starting value
                // with a single bit that stands for "everything needs binding".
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
