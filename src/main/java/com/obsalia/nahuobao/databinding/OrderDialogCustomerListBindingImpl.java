/*
 * Gives named access to the seven views of the order_dialog_customer_list layout: an edit text,
 * two buttons, a close image, a refresh layout, a recycler view and the root. The public
 * constructor walks the inflated tree once. The id table places each view in a fixed array slot,
 * and the slots are then passed to the parent constructor in its parameter order. The layout holds
 * no data expressions, so mDirtyFlags only records whether a binding pass is queued: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.obsalia.nahuobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obsalia.nahuobao.R;

public class OrderDialogCustomerListBindingImpl extends OrderDialogCustomerListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the
        // six ids take slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_close, 1);
        sViewsWithIds.put(R.id.item_01_tx, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rv_customer, 4);
        sViewsWithIds.put(R.id.item_btn1, 5);
        sViewsWithIds.put(R.id.item_btn2, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OrderDialogCustomerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the root plus the six mapped ids. For example, the view with id
        // item_btn1 lands in slot 5 and reaches the parent as the first ButtonView argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderDialogCustomerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the edit text from slot 2
        // comes first and the recycler view from slot 4 comes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[5]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping has read it, then tags the root with this
        // binding so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones starting value with a single bit; any nonzero
                // value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations in a row
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with invalidateAll and executeBindings, so a flag written on one
            // thread is seen on another.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Only clears the pending flag; no view is written, since nothing is bound.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
