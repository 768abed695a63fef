// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: a RecyclerView adapter over a list.
// Subclasses give the item layout (getItemLayoutId) and fill a RecyclerViewHolder (bindData); the item click and
// long-click listeners are set on the item view before bindData, which may replace them.
package com.xuexiang.xui.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected final List<T> mData = new ArrayList<>();
    private RecyclerViewHolder.OnItemClickListener<T> mClickListener;
    private RecyclerViewHolder.OnItemLongClickListener<T> mLongClickListener;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Collection<? extends T> list) {
        if (list != null) mData.addAll(list);
    }

    protected abstract int getItemLayoutId(int viewType);

    protected abstract void bindData(RecyclerViewHolder holder, int position, T item);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(mClickListener == null ? null : v -> {
            int p = holder.getAdapterPosition();
            if (p != RecyclerView.NO_POSITION) mClickListener.onItemClick(v, getItem(p), p);
        });
        holder.itemView.setOnLongClickListener(mLongClickListener == null ? null : v -> {
            int p = holder.getAdapterPosition();
            if (p != RecyclerView.NO_POSITION) mLongClickListener.onItemLongClick(v, getItem(p), p);
            return true;
        });
        bindData(holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** The live list: changes made to it show after the next notify. */
    public List<T> getData() {
        return mData;
    }

    /** Replaces all items. */
    public BaseRecyclerAdapter<T> refresh(Collection<? extends T> collection) {
        mData.clear();
        if (collection != null) mData.addAll(collection);
        notifyDataSetChanged();
        return this;
    }

    /** Appends items. */
    public BaseRecyclerAdapter<T> loadMore(Collection<? extends T> collection) {
        if (collection != null) {
            int start = mData.size();
            mData.addAll(collection);
            notifyItemRangeInserted(start, collection.size());
        }
        return this;
    }

    /** Appends one item. */
    public BaseRecyclerAdapter<T> load(T item) {
        return add(item);
    }

    public BaseRecyclerAdapter<T> add(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
        return this;
    }

    public BaseRecyclerAdapter<T> add(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position);
        return this;
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RecyclerViewHolder.OnItemClickListener<T> listener) {
        mClickListener = listener;
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(RecyclerViewHolder.OnItemLongClickListener<T> listener) {
        mLongClickListener = listener;
        notifyDataSetChanged();
    }
}
