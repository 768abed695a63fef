/*
 * Supplies the concrete settle binding. mapBindings resolves the twelve id'd views plus the root
 * in one tree walk, and the private constructor passes them to OrderActivitySettleBinding by slot.
 * Because no variables or observable fields exist, rebinding is just one dirty bit: invalidateAll
 * sets it and calls requestRebind, executeBindings resets it, and hasPendingBindings reports it.
 */
package com.obsalia.nahuobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public class OrderActivitySettleBindingImpl extends OrderActivitySettleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root. tv_01 through tv_04 take 1 to 4, and
        // but_sett takes 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_01, 1);
        sViewsWithIds.put(R.id.tv_02, 2);
        sViewsWithIds.put(R.id.tv_03, 3);
        sViewsWithIds.put(R.id.tv_04, 4);
        sViewsWithIds.put(R.id.tv_nahuo, 5);
        sViewsWithIds.put(R.id.tv_tuihuo, 6);
        sViewsWithIds.put(R.id.tv_yingfu, 7);
        sViewsWithIds.put(R.id.et_discount_price, 8);
        sViewsWithIds.put(R.id.tv_remarks, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.tv_shifu, 11);
        sViewsWithIds.put(R.id.but_sett, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderActivitySettleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 13 is the twelve mapped ids plus the root. If any index in
        // sViewsWithIds reached 13, it would fall outside this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OrderActivitySettleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: R.id.et_discount_price maps to 8, so bindings[8] is cast to EditText and
        // lands in etDiscountPrice, the second view parameter. Passing 0 local fields matches
        // onFieldChange never observing anything.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root slot is cast to LinearLayout, so the layout's root element must be a
        // LinearLayout or construction throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag after mapping, and setRootTag stores this instance on the
        // root for later binding lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set so the first scheduled rebind calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under the instance lock, because the scheduled rebind
        // touches it after this call returns.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending. The starting all-ones value is replaced by 1
            // in the constructor before this can be read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable for any id and reports true on every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so observed changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole binding pass, since the layout has no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
