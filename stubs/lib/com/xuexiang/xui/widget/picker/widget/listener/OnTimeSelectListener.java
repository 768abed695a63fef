// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: the date confirmed in a TimePickerView.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelected(Date date, View v);
}
