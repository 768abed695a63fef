/*
 * Exposes twelve views of the order_dialog_screen layout as final fields: three flow tag layouts,
 * four titles and one more text view, two buttons, a close image and a MarketRecyclerView. The
 * concrete subclass fills them through the protected constructor. Callers get an instance from the
 * static methods. The inflate overloads inflate R.layout.order_dialog_screen through the
 * data-binding library, either with a caller's component or with DataBindingUtil's default. The
 * bind overloads wrap a view tree already inflated from that layout. The fields are final and
 * non-null, so they are fixed once the binding exists and stay valid for as long as the binding is
 * held.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

public abstract class OrderDialogScreenBinding extends ViewDataBinding {
    @NonNull
    public final com.xuexiang.xui.widget.flowlayout.FlowTagLayout ftgFailurereason01;
    @NonNull
    public final com.xuexiang.xui.widget.flowlayout.FlowTagLayout ftgFailurereason02;
    @NonNull
    public final com.xuexiang.xui.widget.flowlayout.FlowTagLayout ftgFailurereason03;
    @NonNull
    public final android.widget.TextView ftgTitle01;
    @NonNull
    public final android.widget.TextView ftgTitle02;
    @NonNull
    public final android.widget.TextView ftgTitle03;
    @NonNull
    public final android.widget.TextView ftgTitle04;
    @NonNull
    public final android.widget.TextView item01Tx;
    @NonNull
    public final com.xuexiang.xui.widget.button.ButtonView itemBtn1;
    @NonNull
    public final com.xuexiang.xui.widget.button.ButtonView itemBtn2;
    @NonNull
    public final android.widget.ImageView itemClose;
    @NonNull
    public final com.obsalia.nahuobao.widget.MarketRecyclerView rvMarket;
    /**
     * The views arrive already cast from the concrete binding's mapped array, in this parameter
     * order.
     */
    protected OrderDialogScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.xuexiang.xui.widget.flowlayout.FlowTagLayout ftgFailurereason01
        , com.xuexiang.xui.widget.flowlayout.FlowTagLayout ftgFailurereason02
        , com.xuexiang.xui.widget.flowlayout.FlowTagLayout ftgFailurereason03
        , android.widget.TextView ftgTitle01
        , android.widget.TextView ftgTitle02
        , android.widget.TextView ftgTitle03
        , android.widget.TextView ftgTitle04
        , android.widget.TextView item01Tx
        , com.xuexiang.xui.widget.button.ButtonView itemBtn1
        , com.xuexiang.xui.widget.button.ButtonView itemBtn2
        , android.widget.ImageView itemClose
        , com.obsalia.nahuobao.widget.MarketRecyclerView rvMarket
    ) {
        // The library base is set up first; the view fields are assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        // Titles and tag layouts are separate fields, so changing one text leaves the matching tag
        // layout untouched.
        this.ftgFailurereason01 = ftgFailurereason01;
        this.ftgFailurereason02 = ftgFailurereason02;
        this.ftgFailurereason03 = ftgFailurereason03;
        this.ftgTitle01 = ftgTitle01;
        this.ftgTitle02 = ftgTitle02;
        this.ftgTitle03 = ftgTitle03;
        this.ftgTitle04 = ftgTitle04;
        this.item01Tx = item01Tx;
        this.itemBtn1 = itemBtn1;
        this.itemBtn2 = itemBtn2;
        this.itemClose = itemClose;
        this.rvMarket = rvMarket;
    }

    @NonNull
    public static OrderDialogScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderDialogScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is true, the inflated tree is added to root; if false, root only shapes
        // the layout parameters.
        return ((OrderDialogScreenBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.order_dialog_screen, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static OrderDialogScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form for callers with no parent, such as dialog content.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderDialogScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root view's layout attributes stay unresolved until the
        // caller attaches the view.
        return ((OrderDialogScreenBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.order_dialog_screen, null, false, bindingComponent));
    }
    public static OrderDialogScreenBinding bind(@NonNull View view) {
        // Binds an existing view tree of this layout without inflating again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderDialogScreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which concrete class to build; the result is cast to
        // this type.
        return (OrderDialogScreenBinding)bind(bindingComponent, view, R.layout.order_dialog_screen);
    }
}
