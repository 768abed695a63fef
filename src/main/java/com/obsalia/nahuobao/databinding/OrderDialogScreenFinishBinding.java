/*
 * Exposes eight views of the order_dialog_screen_finish layout as final fields: two flow tag
 * layouts, two buttons, a close image, two radio buttons and a MarketRecyclerView. A concrete
 * subclass fills them through the protected constructor from its mapped view array. Callers get an
 * instance only through the static methods. inflate builds the layout
 * R.layout.order_dialog_screen_finish through the data-binding library, and bind wraps a view tree
 * already inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component, so the two-argument and four-argument forms are the ones that reach the library. The
 * fields are final and non-null, so they stay fixed once the binding exists.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public abstract class OrderDialogScreenFinishBinding extends ViewDataBinding {
    @NonNull
    public final com.xuexiang.xui.widget.flowlayout.FlowTagLayout ftgFinishTime;
    @NonNull
    public final com.xuexiang.xui.widget.flowlayout.FlowTagLayout ftgPayType;
    @NonNull
    public final com.xuexiang.xui.widget.button.ButtonView itemBtn1;
    @NonNull
    public final com.xuexiang.xui.widget.button.ButtonView itemBtn2;
    @NonNull
    public final android.widget.ImageView itemClose;
    @NonNull
    public final android.widget.RadioButton rbTime01;
    @NonNull
    public final android.widget.RadioButton rbTime02;
    @NonNull
    public final com.obsalia.nahuobao.widget.MarketRecyclerView rvMarket;
    /**
     * The subclass casts each view from its array slot and passes it here; the parameter order,
     * not the order in the layout, decides which field it fills.
     */
    protected OrderDialogScreenFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.xuexiang.xui.widget.flowlayout.FlowTagLayout ftgFinishTime
        , com.xuexiang.xui.widget.flowlayout.FlowTagLayout ftgPayType
        , com.xuexiang.xui.widget.button.ButtonView itemBtn1
        , com.xuexiang.xui.widget.button.ButtonView itemBtn2
        , android.widget.ImageView itemClose
        , android.widget.RadioButton rbTime01
        , android.widget.RadioButton rbTime02
        , com.obsalia.nahuobao.widget.MarketRecyclerView rvMarket
    ) {
        // The library base gets the component, root and observable field count before any view
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // The two radio buttons and two flow tag layouts are held as separate fields; the binding
        // does not group them or read a selection from them.
        this.ftgFinishTime = ftgFinishTime;
        this.ftgPayType = ftgPayType;
        this.itemBtn1 = itemBtn1;
        this.itemBtn2 = itemBtn2;
        this.itemClose = itemClose;
        this.rbTime01 = rbTime01;
        this.rbTime02 = rbTime02;
        this.rvMarket = rvMarket;
    }

    @NonNull
    public static OrderDialogScreenFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderDialogScreenFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated tree to root; false only uses root for layout
        // parameters.
        return ((OrderDialogScreenFinishBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.order_dialog_screen_finish, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static OrderDialogScreenFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers with no parent at hand; forwards with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderDialogScreenFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the root's layout attributes are not resolved until the caller
        // attaches the view.
        return ((OrderDialogScreenFinishBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.order_dialog_screen_finish, null, false, bindingComponent));
    }
    public static OrderDialogScreenFinishBinding bind(@NonNull View view) {
        // Wraps a view already inflated from order_dialog_screen_finish instead of inflating
        // again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderDialogScreenFinishBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the concrete binding class; the result is cast to this abstract
        // type.
        return (OrderDialogScreenFinishBinding)bind(bindingComponent, view, R.layout.order_dialog_screen_finish);
    }
}
