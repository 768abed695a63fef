/*
 * Holds typed references to the views of the pay_activity_code layout and tracks the data-binding
 * dirty state for them. The public constructor calls mapBindings, which walks the inflated tree
 * once and fills a 29-slot array using the id-to-slot table from the static block. The private
 * constructor then passes those slots to the parent class, which stores them as fields. No value
 * is ever written to a view: invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings only clears that mark.
 */
package com.obsalia.nahuobao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public class PayActivityCodeBindingImpl extends PayActivityCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private   long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root LinearLayout, so the highest slot is 28 and the array size passed below is 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctv_check00, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.tv_screen, 3);
        sViewsWithIds.put(R.id.ll_status_layout, 4);
        sViewsWithIds.put(R.id.ctv_check01, 5);
        sViewsWithIds.put(R.id.ctv_check02, 6);
        sViewsWithIds.put(R.id.ctv_check03, 7);
        sViewsWithIds.put(R.id.ctv_check04, 8);
        sViewsWithIds.put(R.id.tv_screen_result, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.rv_door, 11);
        sViewsWithIds.put(R.id.ll_screen, 12);
        sViewsWithIds.put(R.id.tv_type0, 13);
        sViewsWithIds.put(R.id.tv_type1, 14);
        sViewsWithIds.put(R.id.tv_type2, 15);
        sViewsWithIds.put(R.id.rv_floor, 16);
        sViewsWithIds.put(R.id.tv_today, 17);
        sViewsWithIds.put(R.id.tv_yesterday, 18);
        sViewsWithIds.put(R.id.tv_beforeday, 19);
        sViewsWithIds.put(R.id.tv_week, 20);
        sViewsWithIds.put(R.id.tv_month, 21);
        sViewsWithIds.put(R.id.tv_select_date, 22);
        sViewsWithIds.put(R.id.iv_clear_date, 23);
        sViewsWithIds.put(R.id.et_create_identity, 24);
        sViewsWithIds.put(R.id.tv_reset, 25);
        sViewsWithIds.put(R.id.tv_confirm, 26);
        sViewsWithIds.put(R.id.btn_open_code, 27);
        sViewsWithIds.put(R.id.btn_open_create, 28);
    }

    public PayActivityCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 must stay one more than the highest slot in sViewsWithIds, or an index in the
        // private constructor would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PayActivityCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // R.id.btn_open_code sits in slot 27, and that slot comes first because the parent's first
        // view parameter takes it. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[27]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[28]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[8]
            , (com.xuexiang.xui.widget.spinner.editspinner.EditSpinner) bindings[24]
            , (com.xuexiang.xui.widget.edittext.ClearEditText) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.obsalia.nahuobao.widget.FloorRecyclerView) bindings[16]
            , (android.widget.CheckedTextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.CheckedTextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.CheckedTextView) bindings[17]
            , (android.widget.CheckedTextView) bindings[13]
            , (android.widget.CheckedTextView) bindings[14]
            , (android.widget.CheckedTextView) bindings[15]
            , (android.widget.CheckedTextView) bindings[20]
            , (android.widget.CheckedTextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping. setRootTag then stores this binding on the
        // root so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that executeBindings uses to clear the field, so a
                // rebind cannot interleave with this update.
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
        // Nothing is stored, and true is returned for any id and value.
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
            // Only resets the dirty state. Afterwards hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
