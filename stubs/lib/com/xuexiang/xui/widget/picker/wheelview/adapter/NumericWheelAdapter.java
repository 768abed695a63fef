// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: a WheelView adapter over min..max.
package com.xuexiang.xui.widget.picker.wheelview.adapter;

public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int min;
    private final int max;

    public NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, max - min + 1);
    }

    @Override
    public Integer getItem(int index) {
        return index >= 0 && index < getItemsCount() ? min + index : null;
    }

    @Override
    public int indexOf(Integer o) {
        return o == null || o < min || o > max ? -1 : o - min;
    }
}
