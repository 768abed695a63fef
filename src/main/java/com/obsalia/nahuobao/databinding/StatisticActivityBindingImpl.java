/*
 * Builds StatisticActivityBinding from an inflated hierarchy. The static table maps each view id
 * to a slot, and mapBindings walks the root once to fill a 17-slot array. The private constructor
 * casts those slots into the base constructor's fields and keeps the root LinearLayout from slot
 * 0. Construction ends with invalidateAll. The dirty flag it sets is shared, under this object's
 * lock, with hasPendingBindings and executeBindings.
 */
package com.obsalia.nahuobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public class StatisticActivityBindingImpl extends StatisticActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts are bound here.
        sIncludes = null;
        // Slot 0 is the root, so these 16 ids give the 17 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the bindings array: tv_screen_time lands in bindings[1], which the
        // constructor casts to MyTimeView. Renumbering here without editing the casts puts the
        // wrong view in a field or fails the cast.
        sViewsWithIds.put(R.id.tv_screen_time, 1);
        sViewsWithIds.put(R.id.tv_take_amount, 2);
        sViewsWithIds.put(R.id.tv_take_num, 3);
        sViewsWithIds.put(R.id.tv_take_stock_num, 4);
        sViewsWithIds.put(R.id.tv_return_amount, 5);
        sViewsWithIds.put(R.id.tv_return_num, 6);
        sViewsWithIds.put(R.id.tv_return_stock_num, 7);
        sViewsWithIds.put(R.id.tv_wechat, 8);
        sViewsWithIds.put(R.id.tv_alipay, 9);
        sViewsWithIds.put(R.id.tv_cash, 10);
        sViewsWithIds.put(R.id.tv_bank, 11);
        sViewsWithIds.put(R.id.rg_tab, 12);
        sViewsWithIds.put(R.id.rb_tab01, 13);
        sViewsWithIds.put(R.id.rb_tab02, 14);
        sViewsWithIds.put(R.id.tab_layout, 15);
        sViewsWithIds.put(R.id.view_pager, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StatisticActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StatisticActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. The 0 means no
        // fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.obsalia.nahuobao.widget.MyTimeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            );
        // The layout's root must stay a LinearLayout for this cast to hold.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts at all ones, and this narrows it to the single 0x1 bit. That
                // bit is still non-zero, so hasPendingBindings reports true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind runs without holding it.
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
        // With no observed fields there is nothing to react to, so no field change ever marks this
        // binding dirty.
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
