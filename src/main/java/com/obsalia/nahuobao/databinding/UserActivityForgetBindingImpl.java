/*
 * Concrete binding for user_activity_forget: it finds the layout's views by id, hands them to the
 * base constructor and keeps no variables or observed fields. sViewsWithIds maps each view id to a
 * slot in the array that mapBindings fills. The private constructor then reads those slots and
 * casts them into the base constructor's parameter order, with slot 0 holding the root
 * ConstraintLayout. mDirtyFlags is the only mutable state, and every method that touches it locks
 * on this. invalidateAll sets it to 1 and requests a rebind, executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.obsalia.nahuobao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public class UserActivityForgetBindingImpl extends UserActivityForgetBinding  {

    /**
     * Null because the layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 19 because slot 0 is kept for the root view. The highest slot plus
        // one must equal the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forget_layout_01, 1);
        sViewsWithIds.put(R.id.forget_layout_01_left_img, 2);
        sViewsWithIds.put(R.id.forget_layout_01_user, 3);
        sViewsWithIds.put(R.id.forget_layout_02, 4);
        sViewsWithIds.put(R.id.forget_layout_02_left_img, 5);
        // Slot numbers follow the layout's view order, not the base constructor's order. For
        // example, this edit text is slot 6 but is the fifth view argument.
        sViewsWithIds.put(R.id.forget_layout_02_editText, 6);
        sViewsWithIds.put(R.id.forget_layout_02_right_img, 7);
        sViewsWithIds.put(R.id.forget_layout_03, 8);
        sViewsWithIds.put(R.id.forget_layout_03_left_img, 9);
        sViewsWithIds.put(R.id.forget_layout_03_editText, 10);
        sViewsWithIds.put(R.id.forget_layout_03_left_text, 11);
        sViewsWithIds.put(R.id.forget_layout_04, 12);
        sViewsWithIds.put(R.id.forget_layout_04_left_img, 13);
        sViewsWithIds.put(R.id.forget_layout_04_editText, 14);
        sViewsWithIds.put(R.id.forget_layout_05, 15);
        sViewsWithIds.put(R.id.forget_layout_05_left_img, 16);
        sViewsWithIds.put(R.id.forget_layout_05_editText, 17);
        sViewsWithIds.put(R.id.forget_password_login, 18);
        sViewsWithIds.put(R.id.forget_login_tx, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts at -1, which has every bit set, so hasPendingBindings already reports true before
     * invalidateAll has run.
     */
    private long mDirtyFlags = -1L;

    public UserActivityForgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: the root in slot 0 plus the 19 mapped ids. Adding
        // an id means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private UserActivityForgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is bound. Each cast reads the slot from the
        // table above, which is why the indexes jump, as in 6 before 5 and 19 before 18.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.xuexiang.xui.widget.edittext.ClearEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then stores this binding on the root so a
        // later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With nothing bound, that pass only resets the dirty flag.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields, so no change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound to views, so a binding pass only resets the flag, which
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
