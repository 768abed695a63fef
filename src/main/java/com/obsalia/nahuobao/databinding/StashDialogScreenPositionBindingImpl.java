/*
 * Builds the binding for stash_dialog_screen_position by walking an inflated hierarchy once,
 * collecting the root and fourteen id-tagged views into a slot array, and handing them to the base
 * constructor in its parameter order. The layout has no variables or observed fields, so the dirty
 * flag is the only state. The constructor marks that flag and asks for a rebind, and
 * executeBindings only clears it. So hasPendingBindings reports true from construction until that
 * first rebind has run.
 */
package com.obsalia.nahuobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public class StashDialogScreenPositionBindingImpl extends StashDialogScreenPositionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout maps no included layouts into slots.
        sIncludes = null;
        // Slot 0 is the root, so these 14 ids give the 15 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. The private constructor
        // reads views back by these slot numbers, so renumbering an entry here means changing the
        // matching index there.
        sViewsWithIds.put(R.id.item_close, 1);
        sViewsWithIds.put(R.id.tv_title_01, 2);
        sViewsWithIds.put(R.id.item_01_tx, 3);
        sViewsWithIds.put(R.id.tv_title_02, 4);
        sViewsWithIds.put(R.id.et_house_02, 5);
        sViewsWithIds.put(R.id.et_tier_name, 6);
        sViewsWithIds.put(R.id.et_num_name, 7);
        sViewsWithIds.put(R.id.tv_title_05, 8);
        sViewsWithIds.put(R.id.et_order_sn_05, 9);
        sViewsWithIds.put(R.id.tv_title_06, 10);
        sViewsWithIds.put(R.id.et_back_sn_06, 11);
        sViewsWithIds.put(R.id.ftg_failurereason, 12);
        sViewsWithIds.put(R.id.item_btn1, 13);
        sViewsWithIds.put(R.id.item_btn2, 14);
    }
    /**
     * The root has no entry in sViewsWithIds and no public field in the base class, so it is kept
     * here from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public StashDialogScreenPositionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private StashDialogScreenPositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. The 0 means no
        // fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (com.xuexiang.xui.widget.flowlayout.FlowTagLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[13]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag on the root once mapBindings has used it. setRootTag then records
        // this binding on root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because after construction this flag is only ever
                // set to 0x1 or 0.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to run executeBindings later instead of calling it now, so
        // hasPendingBindings stays true until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so the
        // check sees the latest value on any thread.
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
        // False means no change ever triggers a rebind. With a field count of 0, no localFieldId
        // can be registered.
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
