/*
 * Implements the stall details binding. One mapBindings walk fills a 22-slot array, root at 0 and
 * id'd views at 1 to 21, which the private constructor casts and hands to the parent. With no
 * variables or observed fields, the only state is a dirty bit: the constructor's invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings checks it
 * under the same lock.
 */
package com.obsalia.nahuobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public class OrderActivityStallDetailsBindingImpl extends OrderActivityStallDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices run from 1 to 21 in the layout's order: ll_current_floor is 1, and my_menu is
        // 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_current_floor, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.tv_scan, 4);
        sViewsWithIds.put(R.id.tv_screen, 5);
        sViewsWithIds.put(R.id.tab, 6);
        sViewsWithIds.put(R.id.rv_all_shop, 7);
        sViewsWithIds.put(R.id.iv_more, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.rv_all_list, 10);
        sViewsWithIds.put(R.id.rl_check_count, 11);
        sViewsWithIds.put(R.id.cb_select_all, 12);
        sViewsWithIds.put(R.id.tv_select_count, 13);
        sViewsWithIds.put(R.id.tv_print_label, 14);
        sViewsWithIds.put(R.id.rl_take_count, 15);
        sViewsWithIds.put(R.id.tv_take_origin_num, 16);
        sViewsWithIds.put(R.id.tv_take_loss_num, 17);
        sViewsWithIds.put(R.id.rl_return_count, 18);
        sViewsWithIds.put(R.id.tv_return_origin_num, 19);
        sViewsWithIds.put(R.id.tv_return_loss_num, 20);
        sViewsWithIds.put(R.id.my_menu, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderActivityStallDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 22 equals the root slot plus the highest id index, 21. Adding a view means
        // adding an entry above and raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private OrderActivityStallDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: R.id.cb_select_all maps to 12, so bindings[12] becomes the CheckBox
        // passed first as cbSelectAll. R.id.tab maps to 6 and is cast to the material TabLayout.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[12]
            , (com.xuexiang.xui.widget.edittext.ClearEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.obsalia.nahuobao.widget.MyOrderMenuView) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        // The root slot must hold a ConstraintLayout, or this cast throws.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapped root's layout tag, then setRootTag links this instance to the root so
        // later lookups return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first scheduled rebind runs with the bit set to 1, replacing the field's all-ones
        // start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock serializes writes here with the read and reset done by the rebind that
        // requestRebind schedules.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any non-zero flag. Since there is one flag, this means an
            // invalidation has not yet been executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted as set, and no state changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the dirty bit is all this pass does, because nothing is bound by expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
