// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: a dialog with a title bar
// (取消 | title | 确定) over a row of wheels; 确定 hands the picked date to the OnTimeSelectListener. Built by
// TimePickerBuilder; it opens on today's date, centred (isDialog) or at the bottom of the screen.
package com.xuexiang.xui.widget.picker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.text.ParseException;
import java.util.Calendar;

public class TimePickerView extends Dialog {

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String title,
                          boolean isDialog, boolean outSideCancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, "取消", dp);
        TextView titleView = barText(context, title == null ? "" : title, dp);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = barText(context, "确定", dp);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        WheelView[] wheels = new WheelView[6];
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        setContentView(root);

        WheelTime wheelTime = new WheelTime(row) {{
            setWheelViews(wheels[0], wheels[1], wheels[2], wheels[3], wheels[4], wheels[5]);
        }};
        wheelTime.setType(type).setLabels("年", "月", "日", "时", "分", "秒");
        Calendar c = Calendar.getInstance();
        // The wheels always start on the current time, because this stub takes neither a start
        // date nor a year range, both of which the library's time picker builder can set.
        wheelTime.setPicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));

        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (listener != null) {
                try {
                    listener.onTimeSelected(WheelTime.dateFormat.parse(wheelTime.getTime()), v);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            dismiss();
        });
        setCanceledOnTouchOutside(outSideCancelable);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(isDialog ? (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9f)
                    : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }

    private static TextView barText(Context context, String text, float dp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        tv.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
        return tv;
    }
}
