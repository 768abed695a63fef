/*
 * A WheelTime whose six wheels are found by ids the caller passes, searched within the view given
 * to the constructor.
 */
package com.obsalia.nahuobao.basic.utils;

import android.view.View;

import com.xuexiang.xui.widget.picker.widget.WheelTime;

/**
 * 按传入的控件 id 找年、月、日、时、分、秒六个滚轮的 WheelTime，
 * 因此同一个布局里可以放多组滚轮（如开始时间和结束时间）。
 */
public class MyWheelTime extends WheelTime {

    public MyWheelTime(View view) {
        super(view);
    }

    /** 绑定六个滚轮的 id，须在设置样式和 setPicker 之前调用 */
    public void setPickerView(int year, int month, int day, int hour, int min, int second) {
        // Ids are searched only under the root view held by this WheelTime, so each group's wheels
        // must sit inside it.
        View view = getView();
        setWheelViews(view.findViewById(year), view.findViewById(month), view.findViewById(day),
                view.findViewById(hour), view.findViewById(min), view.findViewById(second));
    }
}
