/*
 * Supplies the concrete OrderFragmentBinding. mapBindings scans the inflated order_fragment tree
 * into a 25-slot array: slot 0 is the LinearLayout root, and slots 1 to 24 hold the views whose
 * ids the static table numbers in layout order. The private constructor casts each slot and passes
 * the views up in field-name order. The layout has no variables, so setVariable, onFieldChange and
 * executeBindings do no view work. The only state is a dirty flag, set on construction or by
 * invalidateAll and cleared when the scheduled rebind runs.
 */
package com.obsalia.nahuobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public class OrderFragmentBindingImpl extends OrderFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these 24 ids give the 25 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.btn_secrch_scan, 2);
        sViewsWithIds.put(R.id.tv_screen, 3);
        sViewsWithIds.put(R.id.rg_tab_type, 4);
        sViewsWithIds.put(R.id.rb_tab01, 5);
        sViewsWithIds.put(R.id.rb_tab02, 6);
        sViewsWithIds.put(R.id.rb_tab03, 7);
        sViewsWithIds.put(R.id.cb_not_print, 8);
        sViewsWithIds.put(R.id.cb_print, 9);
        sViewsWithIds.put(R.id.cb_not_write, 10);
        sViewsWithIds.put(R.id.cb_pick, 11);
        sViewsWithIds.put(R.id.cb_select_count, 12);
        sViewsWithIds.put(R.id.refreshLayout, 13);
        sViewsWithIds.put(R.id.rv_list, 14);
        sViewsWithIds.put(R.id.lt_count, 15);
        sViewsWithIds.put(R.id.tv_take_origin_num, 16);
        sViewsWithIds.put(R.id.tv_take_loss_num, 17);
        sViewsWithIds.put(R.id.tv_return_origin_num, 18);
        sViewsWithIds.put(R.id.tv_return_loss_num, 19);
        sViewsWithIds.put(R.id.tv_select_count, 20);
        // Worked trace for the reordering: cb_select_all is slot 21 yet goes in as the sixth view
        // argument, right after cb_print from slot 9. It comes before cb_select_count from slot 12
        // because cbSelectAll sorts before cbSelectCount.
        sViewsWithIds.put(R.id.cb_select_all, 21);
        sViewsWithIds.put(R.id.tv_has_mark, 22);
        sViewsWithIds.put(R.id.tv_print_label, 23);
        sViewsWithIds.put(R.id.tv_has_taken_return, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count has to be at least the largest slot number in sViewsWithIds plus one. An id
        // mapped to slot 25 or higher would not fit the array mapBindings allocates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private OrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. The 0 means no
        // fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was matched through its layout tag. Clearing that tag here leaves the root's
        // tag free for the binding reference that setRootTag stores next.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind does not bind at once. executeBindings runs later, so hasPendingBindings
        // reports true until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field holds
            // before the constructor's invalidateAll runs.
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
