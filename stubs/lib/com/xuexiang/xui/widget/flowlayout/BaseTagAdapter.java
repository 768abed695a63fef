// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: the adapter of a FlowTagLayout.
// It holds the tags (addTags appends) and which of them are selected; subclasses give the item layout,
// the holder found in it (newViewHolder) and fill it (convert).
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseTagAdapter<T, V> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mData = new ArrayList<>();
    private final List<Integer> mSelectedPositions = new ArrayList<>();

    public BaseTagAdapter(Context context) {
        mContext = context;
    }

    protected abstract V newViewHolder(View convertView);

    protected abstract void convert(V holder, T item, int position);

    protected abstract int getLayoutId();

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        V holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
            holder = newViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (V) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    public void addTags(List<T> tags) {
        if (tags != null) mData.addAll(tags);
        notifyDataSetChanged();
    }

    public void addTags(T[] tags) {
        if (tags != null) addTags(Arrays.asList(tags));
    }

    /** Makes position the only selected tag. */
    public void setSelectedPosition(int position) {
        mSelectedPositions.clear();
        mSelectedPositions.add(position);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        mSelectedPositions.clear();
        notifyDataSetChanged();
    }

    public boolean isSelected(int position) {
        return mSelectedPositions.contains(position);
    }

    /** Selected positions in the order they were picked. */
    public List<Integer> getSelectedIndexs() {
        return new ArrayList<>(mSelectedPositions);
    }

    void toggle(int position, boolean single) {
        if (single) {
            boolean wasSelected = mSelectedPositions.contains(position);
            mSelectedPositions.clear();
            if (!wasSelected) mSelectedPositions.add(position);
        } else if (!mSelectedPositions.remove((Integer) position)) {
            mSelectedPositions.add(position);
        }
        notifyDataSetChanged();
    }
}
