/*
 * Locates the views of the pay_activity_detail layout and keeps the data-binding dirty state for
 * them. mapBindings fills a 19-slot array from the id-to-slot table in the static block, and the
 * private constructor passes the slots to the parent in its parameter order. Dirty state moves
 * from all bits set, to 0x1 after invalidateAll, to 0 once executeBindings runs. No view value is
 * set during a rebind.
 */
package com.obsalia.nahuobao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public class PayActivityDetailBindingImpl extends PayActivityDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as -1 (every bit set), so hasPendingBindings is true from the moment the object
     * exists.
     */
    private   long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot numbers run from 1 to 18, and slot 0 belongs to the root LinearLayout. A new id
        // must take slot 19 and raise the array size passed to mapBindings to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_voucher_sn, 1);
        sViewsWithIds.put(R.id.tv_voucher_shop, 2);
        sViewsWithIds.put(R.id.tv_voucher_price, 3);
        sViewsWithIds.put(R.id.rl_item_01, 4);
        sViewsWithIds.put(R.id.rv_document_img, 5);
        sViewsWithIds.put(R.id.rl_item_02, 6);
        sViewsWithIds.put(R.id.et_remark, 7);
        sViewsWithIds.put(R.id.tv_remark_count, 8);
        sViewsWithIds.put(R.id.rl_item_03, 9);
        sViewsWithIds.put(R.id.tv_first_remark, 10);
        sViewsWithIds.put(R.id.tv_first_mark, 11);
        sViewsWithIds.put(R.id.tv_again_remark, 12);
        sViewsWithIds.put(R.id.tv_again_mark, 13);
        sViewsWithIds.put(R.id.ll_document_layout, 14);
        sViewsWithIds.put(R.id.ll_bottom, 15);
        sViewsWithIds.put(R.id.tv_cancel, 16);
        sViewsWithIds.put(R.id.tv_edit, 17);
        sViewsWithIds.put(R.id.tv_save, 18);
    }

    public PayActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PayActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. R.id.et_remark is slot 7, and it is passed first
        // because the parent's first view parameter is etRemark. R.id.tv_voucher_sn is slot 1 and
        // is passed last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (com.xuexiang.xui.widget.flowlayout.FlowLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag now that mapping has used it. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Held under the lock that executeBindings also takes, so setting and clearing the
                // flag cannot overlap.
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
        // Stores nothing, and reports true for any id and value.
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
            // Clearing the flag is the entire rebind, since no view property is set here.
            mDirtyFlags = 0;
        }
    }
}
