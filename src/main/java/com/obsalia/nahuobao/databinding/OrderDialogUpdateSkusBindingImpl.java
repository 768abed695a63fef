/*
 * Builds the concrete binding for order_dialog_update_skus. The public constructor has mapBindings
 * fill a ten-slot array from the inflated tree: slot 0 is the RelativeLayout root, and slots 1 to
 * 9 hold the views whose ids the static table lists. The private constructor casts each slot to
 * its declared type and hands the views to OrderDialogUpdateSkusBinding in that class's field-name
 * order. The layout binds no data, so after construction the binding keeps only a dirty flag,
 * which the scheduled rebind clears.
 */
package com.obsalia.nahuobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public class OrderDialogUpdateSkusBindingImpl extends OrderDialogUpdateSkusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these 9 ids give the 10 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_title, 1);
        sViewsWithIds.put(R.id.item_shop_code, 2);
        sViewsWithIds.put(R.id.item_close, 3);
        sViewsWithIds.put(R.id.rv_update_list, 4);
        sViewsWithIds.put(R.id.tv_no_data, 5);
        sViewsWithIds.put(R.id.item_bottom_layout, 6);
        // Worked trace: item_btn3 takes slot 7 and item_btn1 takes slot 8. The super call passes
        // bindings[8] as itemBtn1 and bindings[7] as itemBtn3, so slot numbers follow layout order
        // while the arguments follow field names.
        sViewsWithIds.put(R.id.item_btn3, 7);
        sViewsWithIds.put(R.id.item_btn1, 8);
        sViewsWithIds.put(R.id.item_btn2, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OrderDialogUpdateSkusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderDialogUpdateSkusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. The 0 means no
        // fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[8]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[9]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field and the root tag are set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The layout declares no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field changed, which holds because the
        // constructor passes a local field count of 0.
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
