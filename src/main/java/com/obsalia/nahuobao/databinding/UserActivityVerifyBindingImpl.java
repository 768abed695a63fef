/*
 * Concrete binding for user_activity_verify that locates 15 id-bearing views plus the root and
 * hands them to the base constructor, with no variables or observed fields. mapBindings uses
 * sViewsWithIds to place each view in a fixed slot of a 16-entry array, and the private
 * constructor casts those slots in base parameter order. mDirtyFlags, guarded by this, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.obsalia.nahuobao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public class UserActivityVerifyBindingImpl extends UserActivityVerifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 15 follow layout order, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.f_imageview, 1);
        sViewsWithIds.put(R.id.f_u_l, 2);
        sViewsWithIds.put(R.id.f_u_01, 3);
        sViewsWithIds.put(R.id.f_username, 4);
        sViewsWithIds.put(R.id.f_p_l, 5);
        sViewsWithIds.put(R.id.f_u_03, 6);
        sViewsWithIds.put(R.id.f_captcha, 7);
        sViewsWithIds.put(R.id.f_u_04, 8);
        sViewsWithIds.put(R.id.f_v_l, 9);
        sViewsWithIds.put(R.id.f_v_05, 10);
        sViewsWithIds.put(R.id.f_v_password, 11);
        sViewsWithIds.put(R.id.f_u_06, 12);
        sViewsWithIds.put(R.id.i_b_f, 13);
        sViewsWithIds.put(R.id.l_btn_login, 14);
        sViewsWithIds.put(R.id.f_rcb, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts at -1, so hasPendingBindings is true until the first binding pass clears it.
     */
    private long mDirtyFlags = -1L;

    public UserActivityVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slot 0 plus the 15 mapped ids. Adding an id requires raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserActivityVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast from slots chosen by the table above. For example, fCaptcha is the
        // first parameter but slot 7, and fRcb comes from slot 15.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (com.xuexiang.xui.widget.edittext.ClearEditText) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's layout tag and attaches this binding to the root, so a later bind on
        // the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 1 marks the single invalidate-all bit, and requestRebind then schedules
                // executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, the pass just resets the flag so that hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
