// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: told when the user turns a WheelView.
package com.xuexiang.xui.widget.picker.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
