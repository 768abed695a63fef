// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: told when a WheelTime wheel changes.
package com.xuexiang.xui.widget.picker.widget.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
