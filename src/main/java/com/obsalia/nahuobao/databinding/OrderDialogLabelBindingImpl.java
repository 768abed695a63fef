/*
 * Builds the concrete binding for order_dialog_label. One walk of the view tree fills a five-slot
 * array, and the slots are cast and passed to the parent constructor in its parameter order. No
 * data is bound, so the dirty flag only marks whether a pass is queued, and executeBindings clears
 * it without touching a view.
 */
package com.obsalia.nahuobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obsalia.nahuobao.R;

public class OrderDialogLabelBindingImpl extends OrderDialogLabelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the four ids take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_close, 1);
        sViewsWithIds.put(R.id.rv_code, 2);
        sViewsWithIds.put(R.id.item_btn1, 3);
        sViewsWithIds.put(R.id.item_btn2, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OrderDialogLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrderDialogLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameters: the check box from slot 3 comes first and the
        // recycler view from slot 2 comes last.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared and replaced with this binding, so the view can be
        // traced back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set; this single bit keeps hasPendingBindings
                // true until executeBindings runs.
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
        // Accepts every id and keeps no value.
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
            // Clearing under the lock makes the next hasPendingBindings call return false.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
