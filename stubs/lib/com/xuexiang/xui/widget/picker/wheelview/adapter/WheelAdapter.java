// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: the items of a WheelView.
package com.xuexiang.xui.widget.picker.wheelview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
