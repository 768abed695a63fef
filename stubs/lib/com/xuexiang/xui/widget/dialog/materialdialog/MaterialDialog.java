// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: a dialog built by its Builder; the
// app uses it to show a list through a RecyclerView adapter (with a vertical list when no layout manager is given).
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListAdapter;

public class MaterialDialog extends AppCompatDialog {

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        // The title feature is turned off, and only an adapter's list is ever built, so this
        // dialog never shows a title, message text or action buttons; the library's MaterialDialog
        // can show all three, set through its Builder.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (builder.adapter != null) {
            RecyclerView list = new RecyclerView(builder.context);
            list.setLayoutManager(builder.layoutManager != null ? builder.layoutManager : new LinearLayoutManager(builder.context));
            list.setAdapter(builder.adapter);
            if (builder.adapter instanceof MaterialSimpleListAdapter) ((MaterialSimpleListAdapter) builder.adapter).setDialog(this);
            setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public static class Builder {
        final Context context;
        RecyclerView.Adapter<?> adapter;
        RecyclerView.LayoutManager layoutManager;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
