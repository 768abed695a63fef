// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: six WheelViews (year, month, day,
// hour, minute, second) that pick one date and time. The wheels are handed in through setWheelViews (a subclass
// finds them in its layout, e.g. by id); setType hides wheels, setPicker selects a time, getTime reads it back
// in dateFormat. Months are 0-based in setPicker as in Calendar; the day wheel follows the chosen month.
package com.xuexiang.xui.widget.picker.widget;

import android.view.View;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.wheelview.adapter.NumericWheelAdapter;
import com.xuexiang.xui.widget.picker.widget.listener.ISelectTimeCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final View view;
    private final WheelView[] wheels = new WheelView[6];
    private boolean[] type = {true, true, true, true, true, true};
    private final String[] labels = {"", "", "", "", "", ""};
    private ISelectTimeCallback selectChangeCallback;

    private WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    private Integer dividerColor, textColorOut, textColorCenter;
    private float lineSpacingMultiplier = 1.6f;
    private boolean centerLabel, cyclic;

    public WheelTime(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /** Binds the six wheels in the order year, month, day, hour, minute, second. */
    protected void setWheelViews(WheelView year, WheelView month, WheelView day, WheelView hour, WheelView minute, WheelView second) {
        WheelView[] given = {year, month, day, hour, minute, second};
        for (int i = 0; i < 6; i++) {
            final int index = i;
            wheels[i] = given[i];
            if (given[i] == null) continue;
            given[i].setOnItemSelectedListener(position -> onWheelChanged(index));
            applyStyle(i);
        }
    }

    public WheelTime setType(boolean[] type) {
        this.type = type.clone();
        for (int i = 0; i < 6; i++) applyStyle(i);
        return this;
    }

    public WheelTime setLabels(String... labels) {
        for (int i = 0; i < 6 && labels != null && i < labels.length; i++) {
            this.labels[i] = labels[i] == null ? "" : labels[i];
            applyStyle(i);
        }
        return this;
    }

    public WheelTime setSelectChangeCallback(ISelectTimeCallback callback) {
        this.selectChangeCallback = callback;
        return this;
    }

    public WheelTime setDividerType(WheelView.DividerType dividerType) {
        this.dividerType = dividerType;
        return applyAll();
    }

    public WheelTime setDividerColor(int color) {
        this.dividerColor = color;
        return applyAll();
    }

    public WheelTime setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return applyAll();
    }

    public WheelTime setTextColorOut(int color) {
        this.textColorOut = color;
        return applyAll();
    }

    public WheelTime setTextColorCenter(int color) {
        this.textColorCenter = color;
        return applyAll();
    }

    public WheelTime isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return applyAll();
    }

    public WheelTime setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return applyAll();
    }

    private WheelTime applyAll() {
        for (int i = 0; i < 6; i++) applyStyle(i);
        return this;
    }

    private void applyStyle(int i) {
        WheelView w = wheels[i];
        if (w == null) return;
        w.setVisibility(i < type.length && type[i] ? View.VISIBLE : View.GONE);
        w.setLabel(labels[i]);
        w.setDividerType(dividerType);
        if (dividerColor != null) w.setDividerColor(dividerColor);
        if (textColorOut != null) w.setTextColorOut(textColorOut);
        if (textColorCenter != null) w.setTextColorCenter(textColorCenter);
        w.setLineSpacingMultiplier(lineSpacingMultiplier);
        w.isCenterLabel(centerLabel);
        w.setCyclic(cyclic);
    }

    /** Selects the given time; month is 0-based (Calendar.MONTH). */
    public void setPicker(int year, int month, int day, int hour, int minute, int second) {
        int start = Math.min(DEFAULT_START_YEAR, year), end = Math.max(DEFAULT_END_YEAR, year);
        select(0, new NumericWheelAdapter(start, end), year);
        select(1, new NumericWheelAdapter(1, 12), month + 1);
        select(2, new NumericWheelAdapter(1, daysOf(year, month + 1)), day);
        select(3, new NumericWheelAdapter(0, 23), hour);
        select(4, new NumericWheelAdapter(0, 59), minute);
        select(5, new NumericWheelAdapter(0, 59), second);
    }

    private void select(int i, NumericWheelAdapter adapter, int value) {
        if (wheels[i] == null) return;
        wheels[i].setAdapter(adapter);
        int index = adapter.indexOf(value);
        wheels[i].setCurrentItem(index < 0 ? adapter.getItemsCount() - 1 : index);
    }

    private void onWheelChanged(int index) {
        if ((index == 0 || index == 1) && wheels[2] != null) {
            int day = value(2, 1);
            int max = daysOf(value(0, DEFAULT_START_YEAR), value(1, 1));
            select(2, new NumericWheelAdapter(1, max), Math.min(day, max));
        }
        if (selectChangeCallback != null) selectChangeCallback.onTimeSelectChanged();
    }

    private int value(int i, int fallback) {
        if (wheels[i] == null || wheels[i].getAdapter() == null) return fallback;
        Object item = wheels[i].getAdapter().getItem(wheels[i].getCurrentItem());
        return item instanceof Integer ? (Integer) item : fallback;
    }

    private static int daysOf(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The selected time as "yyyy-MM-dd HH:mm:ss" (dateFormat). */
    public String getTime() {
        Calendar now = Calendar.getInstance();
        return String.format(Locale.US, "%d-%02d-%02d %02d:%02d:%02d",
                value(0, now.get(Calendar.YEAR)), value(1, now.get(Calendar.MONTH) + 1), value(2, now.get(Calendar.DAY_OF_MONTH)),
                value(3, 0), value(4, 0), value(5, 0));
    }
}
