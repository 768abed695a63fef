// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: the drop-down rows of an
// EditSpinner, one TextView per item showing its toString().
package com.xuexiang.xui.widget.spinner.editspinner;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EditSpinnerAdapter<T> extends BaseAdapter {
    private final List<T> mData;
    private int mTextColor = Color.BLACK;
    private float mTextSize = -1;

    public EditSpinnerAdapter(List<T> data) {
        mData = data != null ? data : new ArrayList<>();
    }

    public EditSpinnerAdapter<T> setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    /** Size in px. */
    public EditSpinnerAdapter<T> setTextSize(float size) {
        mTextSize = size;
        return this;
    }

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
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(mTextColor);
        if (mTextSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        view.setText(String.valueOf(getItem(position)));
        return view;
    }
}
