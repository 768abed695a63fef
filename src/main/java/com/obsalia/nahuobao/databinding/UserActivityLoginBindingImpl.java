/*
 * Concrete binding for user_activity_login that resolves 14 id-bearing views plus the root and
 * passes them to the base constructor. It binds no variables. sViewsWithIds assigns each id a
 * slot, mapBindings fills a 15-entry array from the view tree, and the private constructor casts
 * slots into the base constructor's parameter order. A single dirty flag, guarded by this, ties
 * invalidateAll, hasPendingBindings and executeBindings together.
 */
package com.obsalia.nahuobao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public class UserActivityLoginBindingImpl extends UserActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 follow layout order; slot 0 belongs to the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_imageview, 1);
        sViewsWithIds.put(R.id.login_layout_01, 2);
        sViewsWithIds.put(R.id.login_layout_01_left_img, 3);
        sViewsWithIds.put(R.id.login_layout_01_editText, 4);
        sViewsWithIds.put(R.id.login_layout_02, 5);
        sViewsWithIds.put(R.id.login_layout_02_left_img, 6);
        sViewsWithIds.put(R.id.login_layout_02_editText, 7);
        sViewsWithIds.put(R.id.login_pw_tx, 8);
        sViewsWithIds.put(R.id.login_code_tx, 9);
        sViewsWithIds.put(R.id.login_tx, 10);
        sViewsWithIds.put(R.id.login_forget_tx, 11);
        sViewsWithIds.put(R.id.login_r_cb, 12);
        sViewsWithIds.put(R.id.tv_privacyPolicy, 13);
        sViewsWithIds.put(R.id.tv_userAgreement, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so the binding reports pending work from construction on.
     */
    private long mDirtyFlags = -1L;

    public UserActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one root slot plus 14 mapped ids. It must grow with the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UserActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow base parameter order rather than slot order. For example, loginCodeTx
        // comes first but lives in slot 9.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.xuexiang.xui.widget.edittext.ClearEditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.xuexiang.xui.widget.edittext.PasswordEditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[12]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 is the layout root, which is not exposed through a public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root after clearing the root's layout tag, so a later bind on
        // the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which here only resets the flag to 0.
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
        // There are no observed fields, so false: no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
}
