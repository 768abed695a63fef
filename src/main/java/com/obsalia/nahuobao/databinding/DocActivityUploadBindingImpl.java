/*
 * Finds the views of doc_activity_upload by id and passes them to the parent's fields. A static
 * table maps each id to a slot. The public constructor has the library walk the root and fill a
 * 20-slot array from that table, and the private constructor casts each slot to its field's type.
 * Since the layout has no variables, the dirty flag is the only state: invalidateAll sets it and
 * asks for a rebind, executeBindings only clears it, and hasPendingBindings reports whether it is
 * set.
 */
package com.obsalia.nahuobao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

/**
 * Declares no variables or expressions; the binding only exposes the views of doc_activity_upload, found
 * by id.
 */
public class DocActivityUploadBindingImpl extends DocActivityUploadBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.rv_market, 3);
        sViewsWithIds.put(R.id.rv_floor, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.rv_door, 6);
        sViewsWithIds.put(R.id.et_market_name, 7);
        sViewsWithIds.put(R.id.et_floor_name, 8);
        sViewsWithIds.put(R.id.et_shop_name, 9);
        sViewsWithIds.put(R.id.et_purchase_amount, 10);
        sViewsWithIds.put(R.id.et_document_sn, 11);
        sViewsWithIds.put(R.id.tv_document_img, 12);
        sViewsWithIds.put(R.id.rv_document_img, 13);
        sViewsWithIds.put(R.id.v_upload_camera, 14);
        sViewsWithIds.put(R.id.v_upload_pic, 15);
        sViewsWithIds.put(R.id.et_remark, 16);
        sViewsWithIds.put(R.id.tv_submit_debt, 17);
        sViewsWithIds.put(R.id.tv_submit_turn, 18);
        sViewsWithIds.put(R.id.tv_submit_code, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DocActivityUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover the root in slot 0 and the 19 ids of the table; a slot whose id is
        // missing from the inflated tree stays null, and its cast then yields a null field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DocActivityUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: etDocumentSn comes first but
        // takes slot 11, and etSearch takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root so that a
        // later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * One dirty bit is enough, as there are no variables to track; requestRebind schedules a
     * rebind rather than running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, since the constructor sets the flag
     * through invalidateAll.
     */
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
        // The layout declares no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty flag, which starts with every bit set and is lowered to 0x1 by the
     * constructor's invalidateAll; there are no views to update.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
