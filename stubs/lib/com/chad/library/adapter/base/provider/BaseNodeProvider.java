/*
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), which no registry serves: binds the
 * rows of one view type of a BaseNodeAdapter. Written from the project's providers.
 */
package com.chad.library.adapter.base.provider;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseNodeProvider {

    private BaseNodeAdapter adapter;
    private Context context;

    /** The number that the adapter's getItemType returns for the nodes of this provider. */
    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, BaseNode item);

    /** A bind with payloads is a partial update: by default it leaves the row as it is. */
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
    }

    /** A click on the whole row. */
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
    }

    public BaseNodeAdapter getAdapter() {
        return adapter;
    }

    public Context getContext() {
        return context;
    }

    /** Called by the adapter. */
    public void attach(BaseNodeAdapter adapter, Context context) {
        this.adapter = adapter;
        if (context != null) {
            this.context = context;
        }
    }
}
