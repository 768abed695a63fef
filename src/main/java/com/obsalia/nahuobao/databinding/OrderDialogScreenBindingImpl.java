/*
 * Builds the concrete binding for order_dialog_screen. A single tree walk places each of thirteen
 * views in an array slot, using the id table below. The slots are then cast and handed to the
 * parent in its parameter order. The layout binds no data, so executeBindings only clears the
 * dirty flag that invalidateAll set.
 */
package com.obsalia.nahuobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obsalia.nahuobao.R;

public class OrderDialogScreenBindingImpl extends OrderDialogScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the twelve ids fill slots 1 to 12, in the order the views appear in
        // the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_close, 1);
        sViewsWithIds.put(R.id.item_01_tx, 2);
        sViewsWithIds.put(R.id.ftg_title_03, 3);
        sViewsWithIds.put(R.id.ftg_failurereason_03, 4);
        sViewsWithIds.put(R.id.ftg_title_01, 5);
        sViewsWithIds.put(R.id.ftg_failurereason_01, 6);
        sViewsWithIds.put(R.id.ftg_title_02, 7);
        sViewsWithIds.put(R.id.ftg_failurereason_02, 8);
        sViewsWithIds.put(R.id.ftg_title_04, 9);
        sViewsWithIds.put(R.id.rv_market, 10);
        sViewsWithIds.put(R.id.item_btn1, 11);
        sViewsWithIds.put(R.id.item_btn2, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OrderDialogScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve ids. Example: ftg_failurereason_01 is in slot 6 and
        // becomes the parent's first argument, ftgFailurereason01.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OrderDialogScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the parent: the third tag layout is in slot 4, ahead of the
        // others in the layout, but it is passed third.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.flowlayout.FlowTagLayout) bindings[6]
            , (com.xuexiang.xui.widget.flowlayout.FlowTagLayout) bindings[8]
            , (com.xuexiang.xui.widget.flowlayout.FlowTagLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[11]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (com.obsalia.nahuobao.widget.MarketRecyclerView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is removed after mapping and replaced with this binding, so the
        // binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts all-ones; this sets it to a single bit, and any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method returns true for any id.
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
            // Clears the pending state; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
