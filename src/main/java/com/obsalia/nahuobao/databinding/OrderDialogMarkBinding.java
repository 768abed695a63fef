/*
 * Exposes six views of the order_dialog_mark layout as final fields: two flow tag layouts, a
 * button, a close image and two linear layouts. The protected constructor is filled by the
 * concrete binding from its mapped view array. Callers reach an instance through the static
 * inflate overloads, which inflate R.layout.order_dialog_mark through the data-binding library, or
 * through bind, which wraps a view tree already built from that layout. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public abstract class OrderDialogMarkBinding extends ViewDataBinding {
    @NonNull
    public final com.xuexiang.xui.widget.flowlayout.FlowTagLayout ftgFailurereason01;
    @NonNull
    public final com.xuexiang.xui.widget.flowlayout.FlowTagLayout ftgFailurereason02;
    @NonNull
    public final com.xuexiang.xui.widget.button.ButtonView itemBtn2;
    @NonNull
    public final android.widget.ImageView itemClose;
    @NonNull
    public final android.widget.LinearLayout ltReturn;
    @NonNull
    public final android.widget.LinearLayout ltTake;
    /**
     * The views are received already cast, in this parameter order, which need not match their
     * order in the layout.
     */
    protected OrderDialogMarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.xuexiang.xui.widget.flowlayout.FlowTagLayout ftgFailurereason01
        , com.xuexiang.xui.widget.flowlayout.FlowTagLayout ftgFailurereason02
        , com.xuexiang.xui.widget.button.ButtonView itemBtn2
        , android.widget.ImageView itemClose
        , android.widget.LinearLayout ltReturn
        , android.widget.LinearLayout ltTake
    ) {
        // Hands the component, root and observable field count to the library base before the view
        // fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ftgFailurereason01 = ftgFailurereason01;
        this.ftgFailurereason02 = ftgFailurereason02;
        this.itemBtn2 = itemBtn2;
        this.itemClose = itemClose;
        this.ltReturn = ltReturn;
        this.ltTake = ltTake;
    }

    @NonNull
    public static OrderDialogMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload, filling in the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderDialogMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated tree to root; false only uses root for layout
        // parameters.
        return ((OrderDialogMarkBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.order_dialog_mark, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static OrderDialogMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderDialogMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so layout attributes on the root are not measured against a
        // container until the caller attaches it.
        return ((OrderDialogMarkBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.order_dialog_mark, null, false, bindingComponent));
    }
    public static OrderDialogMarkBinding bind(@NonNull View view) {
        // Use this for a view already inflated from order_dialog_mark, so the tree is not built a
        // second time.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderDialogMarkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects which concrete binding the library creates for the view.
        return (OrderDialogMarkBinding)bind(bindingComponent, view, R.layout.order_dialog_mark);
    }
}
