/*
 * A bottom-anchored, full-size dialog with two pickers, each showing only hour and minute wheels,
 * that returns a start and an end Date to an OnWheelTimeListener. Presets and titles go in through
 * chained setters and are read once in onCreate, so they must be set before the dialog is first
 * shown. Each picker's change callback reparses it into selectStartDate or selectEndDate. The
 * submit button fills any unset value and passes the pair on, then dismisses, only when start is
 * not after end.
 */
package com.obsalia.nahuobao.basic.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dbvips.lib.tools.utils.StringUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.utils.MyWheelTime;
import com.xuexiang.xui.utils.XToastUtils;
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
public class MyHourMinuteDialog extends BaseDialog{
    /**
     * These stay null until a wheel reports a change. Submit then falls back to the preset start
     * or end time, or to the current time when none was preset.
     */
    private Date selectStartDate,selectEndDate;

    /**
     * Optional presets. Each one positions its picker in setTime() and, while that picker is
     * untouched, is the value submitted.
     */
    private Calendar startDate,endDate;// 起止时间
    private MyWheelTime wheelTime;
    private MyWheelTime wheelTime2;
    /**
     * These replace the layout's titles only when non-empty.
     */
    private String startTitleStr,endTitleStr;
    private OnWheelTimeListener mListener;

    public MyHourMinuteDialog(Context context) {
        super(context,R.layout.basic_dialog_time);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置弹窗大小
        setDialogSize(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);


        findViewById(R.id.tv_close).setOnClickListener(v->{
            dismiss();
        });


        if(!StringUtils.isEmpty(startTitleStr)){
            TextView startTitleTv = findViewById(R.id.tv_start_title);
            startTitleTv.setText(startTitleStr);
        }
        if(!StringUtils.isEmpty(endTitleStr)){
            TextView endTitleTv = findViewById(R.id.tv_end_title);
            endTitleTv.setText(endTitleStr);
        }


        LinearLayout timePickerLayout = findViewById(R.id.time_picker);
        // Both pickers use the same container and are told apart only by the wheel view ids passed
        // to initWheelTime, so the layout has to provide the second id set (year2 and so on).
        wheelTime = new MyWheelTime(timePickerLayout);
        wheelTime2 = new MyWheelTime(timePickerLayout);
        initWheelTime(wheelTime,R.id.year,R.id.month,R.id.day,R.id.hour,R.id.min,R.id.second,()->{
            try {
                // A ParseException is only printed, leaving selectStartDate at its previous value,
                // possibly null.
                selectStartDate = WheelTime.dateFormat.parse(wheelTime.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });
        initWheelTime(wheelTime2,R.id.year2,R.id.month2,R.id.day2,R.id.hour2,R.id.min2,R.id.second2,()->{
            try {
                selectEndDate = WheelTime.dateFormat.parse(wheelTime2.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });


        // startDate and endDate are read here, so setters called after the first show do not move
        // the wheels.
        setTime();


        // A wheel the user never touched yields the start or end time it was preset to, else the
        // current time it shows.
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            if(selectStartDate == null){
                selectStartDate = startDate != null ? startDate.getTime() : calendar.getTime();
            }
            if(selectEndDate == null){
                selectEndDate = endDate != null ? endDate.getTime() : calendar.getTime();
            }

            // The comparison is strict, so equal times pass: with no presets and both pickers
            // untouched, both resolve to the same instant and are accepted. A rejected pair keeps
            // the dialog open with the selections as they are.
            if(selectStartDate.getTime() > selectEndDate.getTime()){
                // 开始时间不能大于结束时间
                XToastUtils.toast("开始时间不能大于结束时间");
            }else{
                if(mListener !=null)mListener.onTime(selectStartDate,selectEndDate);
                dismiss();
            }
        });

    }





    /**
     * Shared setup for one picker. The setType flags follow the label order year, month, day,
     * hour, minute, second, so only the hour and minute wheels are shown.
     */
    private void initWheelTime(MyWheelTime wheelTime, int year, int month, int day,int hour,int min,int second,ISelectTimeCallback callback) {
        wheelTime.setPickerView(year,month,day,hour,min,second);
        wheelTime.setDividerType(WheelView.DividerType.FILL)
                .setLabels("年", "月", "日","时","分","秒")
                .setType(new boolean[]{false,false,false,true,true,false})
                .setSelectChangeCallback(callback)
                .setDividerColor(0xFFD5D5D5)
                .setLineSpacingMultiplier(1.6f)
                .setTextColorOut(0xFFA8A8A8)
                .setTextColorCenter(0xFF2A2A2A)
                .isCenterLabel(false)
                .setCyclic(false);

    }

    /**
     * All six fields are passed even though four wheels are hidden, so each picker's hidden wheels
     * are set from the same preset or current instant.
     */
    private void setTime(){
        int year, month, day, hour, min, second;
        Calendar calendar = Calendar.getInstance();
        // 根据传进来时间确定当前选中时间
        if (startDate != null) {
            year = startDate.get(Calendar.YEAR);
            month = startDate.get(Calendar.MONTH);
            day = startDate.get(Calendar.DAY_OF_MONTH);
            hour = startDate.get(Calendar.HOUR_OF_DAY);
            min = startDate.get(Calendar.MINUTE);
            second = startDate.get(Calendar.SECOND);
        }
        else { // 默认为当前日期时间
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            min = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        }
        wheelTime.setPicker(year, month, day,hour,min,second);



        // 根据传进来时间确定当前选中时间
        if (endDate != null) {
            year = endDate.get(Calendar.YEAR);
            month = endDate.get(Calendar.MONTH);
            day = endDate.get(Calendar.DAY_OF_MONTH);
            hour = endDate.get(Calendar.HOUR_OF_DAY);
            min = endDate.get(Calendar.MINUTE);
            second = endDate.get(Calendar.SECOND);
        }
        else { // 默认为当前日期时间
            // The calendar is read again here, so the end picker's default can be a few
            // milliseconds later than the start picker's.
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            min = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        }
        wheelTime2.setPicker(year, month, day,hour,min,second);


    }

    /**
     * Takes effect only before the first show. The Calendar is stored by reference, so changing it
     * afterwards alters the submit fallback but not the wheels.
     */
    public MyHourMinuteDialog setStartDate(Calendar startDate) {
        this.startDate = startDate;
        return this;
    }

    public MyHourMinuteDialog setEndDate(Calendar endDate) {
        this.endDate = endDate;
        return this;
    }

    public MyHourMinuteDialog setStartTitleStr(String startTitleStr) {
        this.startTitleStr = startTitleStr;
        return this;
    }

    public MyHourMinuteDialog setEndTitleStr(String endTitleStr) {
        this.endTitleStr = endTitleStr;
        return this;
    }

    /**
     * 设置弹窗大小
     * @param widthSize
     * @param heightSize
     */
    @Override
    public BaseDialog setDialogSize(int widthSize, int heightSize) {

        // Called from onCreate with MATCH_PARENT for both sides. The window is pinned to the
        // bottom, and nothing changes if there is no window yet.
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
     * Optional; without a listener, a valid submit just closes the dialog.
     */
    public MyHourMinuteDialog setWheelTimeListener(OnWheelTimeListener listener){
        this.mListener = listener;
        return this;
    }

    /**
     * Receives a range whose start is never after its end.
     */
    public interface OnWheelTimeListener{
        public void onTime(Date startDate,Date endDate);
    }
}
