// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: a text field (android:hint becomes
// its hint) with a drop-down arrow. The arrow opens a list of the adapter's items below the field; picking one
// writes its text into the field and tells the OnItemClickListener.
package com.xuexiang.xui.widget.spinner.editspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;

public class EditSpinner extends LinearLayout {
    private final EditText mEditText;
    private final ListPopupWindow mPopup;
    private BaseAdapter mAdapter;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public EditSpinner(Context context) {
        this(context, null);
    }

    public EditSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        mEditText.setBackground(null);
        mEditText.setSingleLine();
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        mEditText.setHint(a.getText(0));
        a.recycle();
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        arrow.setPadding(pad, pad, pad, pad);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mPopup = new ListPopupWindow(context);
        mPopup.setAnchorView(this);
        mPopup.setModal(true);
        mPopup.setOnItemClickListener((parent, view, position, id) -> {
            Object item = mAdapter.getItem(position);
            mEditText.setText(String.valueOf(item));
            mEditText.setSelection(mEditText.length());
            mPopup.dismiss();
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(parent, view, position, id);
        });
        arrow.setOnClickListener(v -> {
            if (mAdapter != null && mAdapter.getCount() > 0) mPopup.show();
        });
    }

    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        mPopup.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }
}
