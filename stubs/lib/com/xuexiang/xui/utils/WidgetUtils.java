// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: set-up helpers for lists and the
// loading dialog. Divider and spacing sizes are in px.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

public final class WidgetUtils {
    private static final int DEFAULT_DIVIDER_COLOR = Color.rgb(0xEE, 0xEE, 0xEE);

    private WidgetUtils() {
    }

    /** A vertical list with a 1 px light grey divider. */
    public static void initRecyclerView(RecyclerView recyclerView) {
        initRecyclerView(recyclerView, 1, DEFAULT_DIVIDER_COLOR);
    }

    /** A vertical list with a gap of dividerHeight between items. */
    public static void initRecyclerView(RecyclerView recyclerView, int dividerHeight) {
        initRecyclerView(recyclerView, dividerHeight, Color.TRANSPARENT);
    }

    public static void initRecyclerView(RecyclerView recyclerView, int dividerHeight, int dividerColor) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        setDivider(recyclerView, dividerHeight, dividerColor);
    }

    /** A grid of spanCount columns with space between columns and rows. */
    public static void initGridRecyclerView(RecyclerView recyclerView, int spanCount, int space) {
        initGridRecyclerView(recyclerView, spanCount, space, Color.TRANSPARENT);
    }

    public static void initGridRecyclerView(RecyclerView recyclerView, int spanCount, int space, int color) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        setDivider(recyclerView, space, color);
    }

    /** Replaces the divider an earlier call set, so a list set up again (e.g. on each bind) keeps one. */
    private static void setDivider(RecyclerView recyclerView, int size, int color) {
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof DividerItemDecoration) recyclerView.removeItemDecorationAt(i);
        }
        if (size > 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL, size, color));
        }
    }

    public static MiniLoadingDialog getMiniLoadingDialog(Context context) {
        return new MiniLoadingDialog(context);
    }
}
