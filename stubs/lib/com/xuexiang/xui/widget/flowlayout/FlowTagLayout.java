// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: a FlowLayout that shows the tags
// of a BaseTagAdapter. A tap selects (FLOW_TAG_CHECKED_SINGLE: only that tag, or none when it was the selected one)
// or toggles (FLOW_TAG_CHECKED_MULTI) the tag and tells the OnTagSelectListener the selected positions; selected
// tag views are selected/checked.
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.List;

public class FlowTagLayout extends FlowLayout {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    public interface OnTagSelectListener {
        void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList);
    }

    private BaseTagAdapter<?, ?> mAdapter;
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagSelectListener mOnTagSelectListener;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseTagAdapter<?, ?> adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        reloadData();
    }

    public void setTagCheckedMode(int mode) {
        mTagCheckMode = mode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    private void reloadData() {
        removeAllViews();
        if (mAdapter == null) return;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View tag = mAdapter.getView(i, null, this);
            boolean selected = mAdapter.isSelected(i);
            tag.setSelected(selected);
            if (tag instanceof Checkable) ((Checkable) tag).setChecked(selected);
            Object holder = tag.getTag();
            if (holder instanceof Checkable && holder != tag) ((Checkable) holder).setChecked(selected);
            tag.setOnClickListener(v -> onTagClick(position));
            addView(tag);
        }
    }

    private void onTagClick(int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) return;
        mAdapter.toggle(position, mTagCheckMode == FLOW_TAG_CHECKED_SINGLE);
        if (mOnTagSelectListener != null) {
            mOnTagSelectListener.onItemSelect(this, position, mAdapter.getSelectedIndexs());
        }
    }
}
