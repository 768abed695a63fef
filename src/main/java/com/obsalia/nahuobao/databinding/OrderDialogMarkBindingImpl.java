/*
 * Creates the concrete binding for order_dialog_mark. The constructor maps the inflated tree into
 * a seven-slot array using the id table, then casts each slot and passes it to the parent. The
 * binding has no expressions to evaluate, so the rebind cycle only sets and clears one dirty bit
 * under this object's lock.
 */
package com.obsalia.nahuobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obsalia.nahuobao.R;

public class OrderDialogMarkBindingImpl extends OrderDialogMarkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 6; slot 0 is kept for the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_close, 1);
        sViewsWithIds.put(R.id.lt_take, 2);
        sViewsWithIds.put(R.id.ftg_failurereason_01, 3);
        sViewsWithIds.put(R.id.lt_return, 4);
        sViewsWithIds.put(R.id.ftg_failurereason_02, 5);
        sViewsWithIds.put(R.id.item_btn2, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OrderDialogMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover the root and six ids. Example: lt_take is in slot 2 and becomes the
        // parent's last argument, ltTake.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderDialogMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first flow tag layout comes from slot 3 and the second from slot 5, because the
        // parent orders its parameters by field name.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.flowlayout.FlowTagLayout) bindings[3]
            , (com.xuexiang.xui.widget.flowlayout.FlowTagLayout) bindings[5]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapping relied on, then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the pending state so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value, here bit 0, means a pass is still due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing; every id is reported as set.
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
            // Reset only; no view is updated.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
