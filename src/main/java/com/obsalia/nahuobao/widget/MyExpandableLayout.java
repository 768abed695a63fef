package com.obsalia.nahuobao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Container whose content can be folded away and shown again, such as the floor list above the
 * stall list. It starts expanded; collapsed, it is GONE and takes no space in its parent.
 */
public class MyExpandableLayout extends FrameLayout {

    private boolean mExpanded = true;

    public MyExpandableLayout(@NonNull Context context) {
        super(context);
    }

    public MyExpandableLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        setVisibility(expanded ? VISIBLE : GONE);
    }

    /**
     * Switches between expanded and collapsed, e.g. from the expand button under the list.
     */
    public void toggle() {
        setExpanded(!mExpanded);
    }
}
