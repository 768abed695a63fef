/*
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), which no registry serves: a
 * RecyclerView adapter over a tree of BaseNode. The tree is shown flattened: each node, then (if it
 * is not a BaseExpandNode, or is an expanded one) its children, depth first. getData() is that
 * flat list. Each row is bound by the provider registered for the type that getItemType returns.
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public abstract class BaseNodeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<BaseNode> data = new ArrayList<>();
    private final SparseArray<BaseNodeProvider> providers = new SparseArray<>();

    /** Registers the provider for the view type it declares. */
    public void addNodeProvider(BaseNodeProvider provider) {
        provider.attach(this, null);
        providers.put(provider.getItemViewType(), provider);
    }

    /** The view type of the row at position of the flat list. */
    protected abstract int getItemType(List<? extends BaseNode> data, int position);

    public List<BaseNode> getData() {
        return data;
    }

    /** Replaces the whole tree by the given root nodes. */
    public void setList(Collection<? extends BaseNode> list) {
        data.clear();
        if (list != null) {
            data.addAll(flatten(list));
        }
        notifyDataSetChanged();
    }

    /** Appends root nodes (with their shown descendants) to the end. */
    public void addData(Collection<? extends BaseNode> list) {
        if (list == null) return;
        List<BaseNode> rows = flatten(list);
        int start = data.size();
        data.addAll(rows);
        notifyItemRangeInserted(start, rows.size());
    }

    /**
     * Expands the node at position if it is collapsed, collapses it if it is expanded. With notify,
     * the rows inserted or removed are reported (as ranges when animate, which RecyclerView
     * animates, else as a whole change), and the node's own row is changed with parentPayload.
     */
    public void expandOrCollapse(int position, boolean animate, boolean notify, Object parentPayload) {
        if (position < 0 || position >= data.size()) return;
        BaseNode node = data.get(position);
        if (!(node instanceof BaseExpandNode)) return;
        BaseExpandNode expandNode = (BaseExpandNode) node;
        int count;
        if (expandNode.isExpanded()) {
            Set<BaseNode> descendants = Collections.newSetFromMap(new IdentityHashMap<>());
            collectAll(node.getChildNode(), descendants);
            count = 0;
            while (position + 1 < data.size() && descendants.contains(data.get(position + 1))) {
                data.remove(position + 1);
                count++;
            }
            expandNode.setExpanded(false);
            if (notify && animate) notifyItemRangeRemoved(position + 1, count);
        } else {
            expandNode.setExpanded(true);
            List<BaseNode> rows = flatten(node.getChildNode());
            data.addAll(position + 1, rows);
            count = rows.size();
            if (notify && animate) notifyItemRangeInserted(position + 1, count);
        }
        if (notify) {
            if (animate) {
                notifyItemChanged(position, parentPayload);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    private static List<BaseNode> flatten(Collection<? extends BaseNode> nodes) {
        List<BaseNode> rows = new ArrayList<>();
        if (nodes == null) return rows;
        for (BaseNode node : nodes) {
            if (node == null) continue;
            rows.add(node);
            if (!(node instanceof BaseExpandNode) || ((BaseExpandNode) node).isExpanded()) {
                rows.addAll(flatten(node.getChildNode()));
            }
        }
        return rows;
    }

    private static void collectAll(List<BaseNode> nodes, Set<BaseNode> into) {
        if (nodes == null) return;
        for (BaseNode node : nodes) {
            if (node != null && into.add(node)) collectAll(node.getChildNode(), into);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(data, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        for (int i = 0; i < providers.size(); i++) {
            providers.valueAt(i).attach(this, recyclerView.getContext());
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseNodeProvider provider = providerFor(viewType);
        provider.attach(this, parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(provider.getLayoutId(), parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                provider.onClick(holder, v, data.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        providerFor(holder.getItemViewType()).convert(holder, data.get(position));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            providerFor(holder.getItemViewType()).convert(holder, data.get(position), payloads);
        }
    }

    private BaseNodeProvider providerFor(int viewType) {
        BaseNodeProvider provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("No BaseNodeProvider for view type " + viewType);
        }
        return provider;
    }
}
