/*
 * Drives three WheelViews as a cascade. setPicker fills the first wheel and then calls
 * fillOptions2, which calls fillOptions3. Each wheel's selection listener refills only the wheels
 * below it and then reports all three current indexes through onChanged. Level-two data is chosen
 * by the first index, and level-three data by the first and second. A missing branch becomes null
 * through item instead of throwing. Most styling setters apply one value to all three wheels;
 * setLabels and setCyclic take one argument per wheel.
 */
package com.obsalia.nahuobao.basic.dialog;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import com.obsalia.nahuobao.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * 三级联动的选项滚轮（如 市场-楼层-门牌号），滚轮是 view 里 id 为 options1、options2、options3 的 WheelView。
 * 一级变动时二、三级回到各自的第一项，二级变动时三级回到第一项。
 */
public class MyWheelOptions<T> {

    private final WheelView[] wheels = new WheelView[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    /**
     * Stays null until set; onChanged then reports nothing.
     */
    private OnOptionsSelectChangeListener listener;

    public MyWheelOptions(View view) {
        wheels[0] = view.findViewById(R.id.options1);
        wheels[1] = view.findViewById(R.id.options2);
        wheels[2] = view.findViewById(R.id.options3);
        // Refilling options2 also refills options3, and both reset to item 0. For example, picking
        // index 2 here reports (2, 0, 0).
        wheels[0].setOnItemSelectedListener(index -> {
            fillOptions2(index);
            onChanged();
        });
        wheels[1].setOnItemSelectedListener(index -> {
            // The first wheel's current index picks the level-three list. With the first wheel at
            // 1 and this wheel moved to 3, the third wheel shows items3[1][3] and the listener
            // gets (1, 3, 0).
            fillOptions3(wheels[0].getCurrentItem(), index);
            onChanged();
        });
        wheels[2].setOnItemSelectedListener(index -> onChanged());
    }

    /** 设置各级数据；options3Items 为 null 时只有两级 */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(items1));
        wheels[0].setCurrentItem(0);
        // setPicker does not call onChanged, so the listener hears nothing about the initial fill.
        fillOptions2(0);
    }

    private void fillOptions2(int option1) {
        wheels[1].setAdapter(new ArrayWheelAdapter<>(item(items2, option1)));
        wheels[1].setCurrentItem(0);
        fillOptions3(option1, 0);
    }

    private void fillOptions3(int option1, int option2) {
        // Two nested lookups: a null items3, or an index past either list, gives null as the
        // adapter data.
        wheels[2].setAdapter(new ArrayWheelAdapter<>(item(item(items3, option1), option2)));
        wheels[2].setCurrentItem(0);
    }

    private static <E> E item(List<E> list, int index) {
        // Returns null instead of throwing. For example, index 2 on a list of size 2 gives null.
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void onChanged() {
        if (listener != null) {
            listener.onOptionsSelectChanged(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
        }
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.listener = listener;
    }

    /** 文字大小，单位 sp */
    public void setTextContentSize(int size) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return;
        for (WheelView wheel : wheels) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, wheel.getResources().getDisplayMetrics()));
        }
    }

    public void setLabels(String label1, String label2, String label3) {
        wheels[0].setLabel(label1);
        wheels[1].setLabel(label2);
        wheels[2].setLabel(label3);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setCyclic(cyclic1);
        wheels[1].setCyclic(cyclic2);
        wheels[2].setCyclic(cyclic3);
    }

    public void setDividerColor(int color) {
        for (WheelView wheel : wheels) wheel.setDividerColor(color);
    }

    public void setDividerType(WheelView.DividerType type) {
        for (WheelView wheel : wheels) wheel.setDividerType(type);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView wheel : wheels) wheel.setLineSpacingMultiplier(multiplier);
    }

    public void setTextColorOut(int color) {
        for (WheelView wheel : wheels) wheel.setTextColorOut(color);
    }

    public void setTextColorCenter(int color) {
        for (WheelView wheel : wheels) wheel.setTextColorCenter(color);
    }

    public void isCenterLabel(boolean centerLabel) {
        for (WheelView wheel : wheels) wheel.isCenterLabel(centerLabel);
    }

    /** 任一级滚轮变动后回调三级的当前位置 */
    public interface OnOptionsSelectChangeListener {
        void onOptionsSelectChanged(int options1, int options2, int options3);
    }
}
