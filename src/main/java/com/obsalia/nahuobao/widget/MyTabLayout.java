/*
 * A TabLayout whose three constructors each run the superclass setup first and then overwrite the
 * library's private scrollableTabMinWidth field with the dp_50 dimension, so this value replaces
 * whatever the superclass stored there.
 */
package com.obsalia.nahuobao.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.obsalia.nahuobao.R;

import java.lang.reflect.Field;

public class MyTabLayout extends TabLayout {
    private static final String SCROLLABLE_TAB_MIN_WIDTH = "scrollableTabMinWidth";

    public MyTabLayout(Context context) {
        super(context);
        initTabMinWidth();
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabMinWidth();
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabMinWidth();
    }

    private void initTabMinWidth() {
        // getDimension returns pixels as a float and the cast truncates it, so 137.5 becomes 137.
        int min = (int) getResources().getDimension(R.dimen.dp_50);
        try {
            Field field = TabLayout.class.getDeclaredField(SCROLLABLE_TAB_MIN_WIDTH);
            field.setAccessible(true);
            field.set(this, min);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
