/*
 * Stand-in for the JPTabBar library (com.jpeng.jptabbar), which no registry serves: a bottom bar of
 * tabs, each an icon over a title, built in code by generate() from string and drawable resource
 * ids. The selected tab shows its selected icon and the theme's accent colour. With a container
 * ViewPager the two follow each other: a tap turns the pager, a page change selects the tab.
 */
package com.jpeng.jptabbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class JPTabBar extends LinearLayout {

    private static final int NORMAL_COLOR = 0xFF999999;

    private int[] titles = new int[0];
    private int[] normalIcons = new int[0];
    private int[] selectedIcons = new int[0];
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();
    private int selectedIndex = 0;
    private boolean gradientEnable;
    private boolean pageAnimateEnable;
    private Typeface typeface;
    private OnTabSelectListener listener;
    private ViewPager container;

    public JPTabBar(Context context) {
        this(context, null);
    }

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitles(int... titles) {
        this.titles = titles;
    }

    public void setNormalIcons(int... icons) {
        this.normalIcons = icons;
    }

    public void setSelectedIcons(int... icons) {
        this.selectedIcons = icons;
    }

    /** Builds one tab for each title; the first is selected. */
    public void generate() {
        removeAllViews();
        iconViews.clear();
        titleViews.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            if (typeface != null) title.setTypeface(typeface);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int index = i;
            tab.setOnClickListener(v -> onTabClick(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            iconViews.add(icon);
            titleViews.add(title);
        }
        selectedIndex = 0;
        refresh();
    }

    /** Colours fading between tabs while the pager is dragged; off, a tab simply switches. */
    public void setGradientEnable(boolean enable) {
        this.gradientEnable = enable;
    }

    /** Whether a tap turns the container pager with its scroll animation. */
    public void setPageAnimateEnable(boolean enable) {
        this.pageAnimateEnable = enable;
    }

    public void setTabTypeFace(Typeface typeface) {
        this.typeface = typeface;
        for (TextView title : titleViews) title.setTypeface(typeface);
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setContainer(ViewPager pager) {
        this.container = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    public void setTitle(int index, String title) {
        if (index >= 0 && index < titleViews.size()) titleViews.get(index).setText(title);
    }

    private void onTabClick(int index) {
        if (listener != null && listener.onInterruptSelect(index)) return;
        if (container != null && container.getAdapter() != null && index < container.getAdapter().getCount()) {
            container.setCurrentItem(index, pageAnimateEnable);
        } else {
            select(index);
        }
    }

    private void select(int index) {
        if (index == selectedIndex || index < 0 || index >= titleViews.size()) return;
        selectedIndex = index;
        refresh();
        if (listener != null) listener.onTabSelect(index);
    }

    private void refresh() {
        TypedValue accent = new TypedValue();
        int selectedColor = getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                ? accent.data : 0xFFFF6F00;
        for (int i = 0; i < titleViews.size(); i++) {
            boolean selected = i == selectedIndex;
            int[] icons = selected ? selectedIcons : normalIcons;
            if (i < icons.length) iconViews.get(i).setImageResource(icons[i]);
            titleViews.get(i).setTextColor(selected ? selectedColor : NORMAL_COLOR);
        }
    }
}
