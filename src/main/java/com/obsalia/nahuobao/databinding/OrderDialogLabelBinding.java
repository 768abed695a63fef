/*
 * Gives typed, final access to four views of the order_dialog_label layout: a check box, a button,
 * a close image and a recycler view. Instances come only from the static methods. Each inflate
 * overload either supplies DataBindingUtil's default component or takes one, then has the
 * data-binding library inflate the layout and build the concrete subclass. bind wraps a view that
 * was already inflated from the same layout. The fields are final, so they are fixed when the
 * subclass constructor runs.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public abstract class OrderDialogLabelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox itemBtn1;
    @NonNull
    public final com.xuexiang.xui.widget.button.ButtonView itemBtn2;
    @NonNull
    public final android.widget.ImageView itemClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCode;
    /**
     * _localFieldCount is the number of observable fields the subclass watches; the views arrive
     * already cast from the mapped view array.
     */
    protected OrderDialogLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox itemBtn1
        , com.xuexiang.xui.widget.button.ButtonView itemBtn2
        , android.widget.ImageView itemClose
        , androidx.recyclerview.widget.RecyclerView rvCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBtn1 = itemBtn1;
        this.itemBtn2 = itemBtn2;
        this.itemClose = itemClose;
        this.rvCode = rvCode;
    }

    @NonNull
    public static OrderDialogLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes whatever default component DataBindingUtil currently holds, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderDialogLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters for the inflated tree;
        // with true, the tree is also added to root.
        return ((OrderDialogLabelBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.order_dialog_label, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static OrderDialogLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes are not resolved against any
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderDialogLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The result is cast to this abstract type, because the library returns the concrete
        // subclass as a plain binding.
        return ((OrderDialogLabelBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.order_dialog_label, null, false, bindingComponent));
    }
    public static OrderDialogLabelBinding bind(@NonNull View view) {
        // Wraps an existing view tree of this layout without inflating it again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderDialogLabelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which concrete binding to build for the given view.
        return (OrderDialogLabelBinding)bind(bindingComponent, view, R.layout.order_dialog_label);
    }
}
