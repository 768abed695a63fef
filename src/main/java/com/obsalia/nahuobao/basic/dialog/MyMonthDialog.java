/*
 * A bottom-anchored, full-size dialog with one picker showing only year and month wheels, which
 * hands the chosen Date to an OnWheelTimeListener. setDate() must come before the first show,
 * because onCreate reads the preset once to position the wheels; the listener is read only at
 * submit. The wheel's change callback reparses the picker into selectDate. Submit uses that value,
 * or the current time if the wheel never moved, then calls the listener and dismisses.
 */
package com.obsalia.nahuobao.basic.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.utils.MyWheelTime;
import com.xuexiang.xui.widget.dialog.BaseDialog;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.widget.WheelTime;
import com.xuexiang.xui.widget.picker.widget.listener.ISelectTimeCallback;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * @用途： 时间选择 弹窗
 */
public class MyMonthDialog extends BaseDialog{
    /**
     * Null until the wheel reports a change. The preset is not used as its fallback, so submitting
     * without touching the wheel gives the current time even after setDate().
     */
    private Date selectDate;

    private Calendar date;
    private MyWheelTime wheelTime;
    private OnWheelTimeListener mListener;

    public MyMonthDialog(Context context) {
        super(context,R.layout.basic_dialog_time2);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置弹窗大小
        setDialogSize(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);


        findViewById(R.id.tv_close).setOnClickListener(v->{
            dismiss();
        });


        LinearLayout timePickerLayout = findViewById(R.id.time_picker);
        // The callback reads the wheelTime field, which initWheelTime assigns before registering
        // the callback.
        initWheelTime(timePickerLayout,R.id.year,R.id.month,R.id.day,R.id.hour,R.id.min,R.id.second,()->{
            try {
                // A ParseException is only printed, keeping the previous selection.
                selectDate = WheelTime.dateFormat.parse(wheelTime.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });


        // date is read here, so setDate() after the first show does not move the wheels.
        setTime();


        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            if(selectDate == null){
                selectDate = calendar.getTime();
            }

            // There is no range to check, so every submit reaches the listener and dismisses.
            if(mListener !=null)mListener.onTime(selectDate);
            dismiss();
        });

    }


    /**
     * Creates the picker itself. The setType flags follow the label order year, month, day, hour,
     * minute, second, so only the year and month wheels are shown.
     */
    private void initWheelTime(LinearLayout timePickerLayout, int year, int month, int day, int hour, int min, int second, ISelectTimeCallback selectTimeCallback) {
        wheelTime = new MyWheelTime(timePickerLayout);
        wheelTime.setPickerView(year,month,day,hour,min,second);
        wheelTime.setDividerType(WheelView.DividerType.FILL)
                .setLabels("年", "月", "日","时","分","秒")
                .setType(new boolean[]{true,true,false,false,false,false})
                .setSelectChangeCallback(selectTimeCallback)
                .setDividerColor(0xFFD5D5D5)
                .setLineSpacingMultiplier(1.6f)
                .setTextColorOut(0xFFA8A8A8)
                .setTextColorCenter(0xFF2A2A2A)
                .isCenterLabel(false)
                .setCyclic(false);

    }

    /**
     * All six fields come from the preset or from now, so the hidden wheels hold that instant's
     * day and time.
     */
    private void setTime(){
        int year, month, day,hour,min,second;
        Calendar calendar = Calendar.getInstance();
        // 根据传进来时间确定当前选中时间
        if (date == null) { // 默认为当前日期时间
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            min = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        }else{
            year = date.get(Calendar.YEAR);
            month = date.get(Calendar.MONTH);
            day = date.get(Calendar.DAY_OF_MONTH);
            hour = date.get(Calendar.HOUR_OF_DAY);
            min = date.get(Calendar.MINUTE);
            second = date.get(Calendar.SECOND);
        }


        wheelTime.setPicker( year, month, day,hour,min,second);
    }

    /**
     * Stored by reference and read only when onCreate runs.
     */
    public void setDate(Calendar date) {
        this.date = date;
    }

    /**
     * 设置弹窗大小
     * @param widthSize
     * @param heightSize
     */
    @Override
    public BaseDialog setDialogSize(int widthSize, int heightSize) {

        // Called from onCreate with MATCH_PARENT; pins the window to the bottom and does nothing
        // if there is no window yet.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = widthSize;
            lp.height = heightSize;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }
        return this;
    }

    /**
     * Read at submit time, so it may be set at any point before the button is pressed.
     */
    public void setWheelTimeListener(OnWheelTimeListener listener){
        this.mListener = listener;
    }

    /**
     * Receives the submitted selection as a full Date.
     */
    public interface OnWheelTimeListener{
        public void onTime(Date date);
    }
}
