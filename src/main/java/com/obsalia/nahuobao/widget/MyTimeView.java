/*
 * A date-range bar with five tabs: four preset ranges and a custom range chosen in MyTimeDialog.
 * Picking a tab enables only that tab's text and writes the range as "day ~ day" into the fifth
 * tab's label. It then stores the start and end as strings in sTime and eTime, with fixed 00:00:00
 * and 23:59:59 times, and passes them to the listener given to setOnItemClickListener. That
 * listener has to be set before defaultToday or a custom pick. Otherwise no callback fires, and a
 * custom pick does not update the label.
 */
package com.obsalia.nahuobao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dbvips.lib.tools.utils.TimeUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.dialog.MyTimeDialog;
import com.obsalia.nahuobao.databinding.CustomTimeViewBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyTimeView extends FrameLayout implements View.OnClickListener {
    private Context mContext;
    private CustomTimeViewBinding binding;
    /**
     * These formatters are static and public, so every instance and outside code share the same
     * objects. In sDateFormat and eDateFormat, digits, spaces and colons are not pattern letters,
     * so they are copied into the output unchanged.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String sTime = "";
    private String eTime = "";
    public static DateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    public static DateFormat eDateFormat = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
    private OnItemClickListener mListener;
    private MyTimeDialog mTimePickerDialog;

    public interface OnItemClickListener {
        void onItemClick(String startTime, String endTime);
    }

    public MyTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        binding = CustomTimeViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        binding.flTab01.setOnClickListener(this);
        binding.flTab02.setOnClickListener(this);
        binding.flTab03.setOnClickListener(this);
        binding.flTab04.setOnClickListener(this);
        // The fifth tab does not go through onClick; it opens the custom picker, so onClick only
        // handles the four preset ids.
        binding.flTab05.setOnClickListener(view -> showTimeChooser());
    }

    @Override
    public void onClick(View v) {
        // For any other id, text stays empty, the fifth tab's label is cleared and the previous
        // sTime and eTime are sent again.
        String text = "";
        switch (v.getId()) {
            case R.id.fl_tab01:
                binding.flTab01Text.setEnabled(true);
                binding.flTab02Text.setEnabled(false);
                binding.flTab03Text.setEnabled(false);
                binding.flTab04Text.setEnabled(false);
                binding.flTab05Text.setEnabled(false);
                // The day is taken one minute after the current time, and both ends of the range
                // use that same day.
                Date td = new Date(System.currentTimeMillis() + (1000 * 60));
                text = String.format("%s ~ %s", TimeUtils.date2String(td, dateFormat), TimeUtils.date2String(td, dateFormat));
                sTime = TimeUtils.date2String(td, sDateFormat);
                eTime = TimeUtils.date2String(td, eDateFormat);
                break;
            case R.id.fl_tab02:
                binding.flTab01Text.setEnabled(false);
                binding.flTab02Text.setEnabled(true);
                binding.flTab03Text.setEnabled(false);
                binding.flTab04Text.setEnabled(false);
                binding.flTab05Text.setEnabled(false);
                // Subtracting 86,400,000 ms gives yesterday, and the start and end share that day.
                Date yd = new Date(System.currentTimeMillis() - (1000 * 60 * 60 * 24));
                text = String.format("%s ~ %s", TimeUtils.date2String(yd, dateFormat), TimeUtils.date2String(yd, dateFormat));
                sTime = TimeUtils.date2String(yd, sDateFormat);
                eTime = TimeUtils.date2String(yd, eDateFormat);
                break;
            case R.id.fl_tab03:
                binding.flTab01Text.setEnabled(false);
                binding.flTab02Text.setEnabled(false);
                binding.flTab03Text.setEnabled(true);
                binding.flTab04Text.setEnabled(false);
                binding.flTab05Text.setEnabled(false);
                // Seven days is 604,800,000 ms, which still fits in an int; the added 100,000 ms
                // (100 s) moves the start slightly toward now, and the end is today's date.
                Date wd = new Date(System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 7) + 100000);
                text = String.format("%s ~ %s", TimeUtils.date2String(wd, dateFormat), TimeUtils.getNowString(dateFormat));
                sTime = TimeUtils.date2String(wd, sDateFormat);
                eTime = TimeUtils.getNowString(eDateFormat);
                break;
            case R.id.fl_tab04:
                binding.flTab01Text.setEnabled(false);
                binding.flTab02Text.setEnabled(false);
                binding.flTab03Text.setEnabled(false);
                binding.flTab04Text.setEnabled(true);
                binding.flTab05Text.setEnabled(false);
                // Thirty days is 2,592,000,000 ms, above Integer.MAX_VALUE (2,147,483,647), so the
                // long literal is needed; in int arithmetic the product would wrap to
                // -1,702,967,296 and the start would land about 19.7 days in the future.
                Date dd = new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30) + 100000);
                text = String.format("%s ~ %s", TimeUtils.date2String(dd, dateFormat), TimeUtils.getNowString(dateFormat));
                sTime = TimeUtils.date2String(dd, sDateFormat);
                eTime = TimeUtils.getNowString(eDateFormat);
                break;
        }
        // Preset ranges are shown in the fifth tab's label, the same label the custom picker
        // writes to.
        binding.flTab05Text.setText(text);
        if (mListener != null) {
            mListener.onItemClick(sTime, eTime);
        }
    }

    public void showTimeChooser() {
        binding.flTab01Text.setEnabled(false);
        binding.flTab02Text.setEnabled(false);
        binding.flTab03Text.setEnabled(false);
        binding.flTab04Text.setEnabled(false);
        binding.flTab05Text.setEnabled(true);
        // The dialog and its listener are built on the first call and reused on later calls.
        if (mTimePickerDialog == null) {
            mTimePickerDialog = new MyTimeDialog(mContext);
            mTimePickerDialog.setWheelTimeListener((startTime, endTime) -> {
                // With no listener set, the picked range is neither shown nor stored.
                if (null != mListener) {
                    binding.flTab05Text.setText(String.format("%s ~ %s", TimeUtils.date2String(startTime, dateFormat), TimeUtils.date2String(endTime, dateFormat)));
                    sTime = TimeUtils.date2String(startTime, sDateFormat);
                    eTime = TimeUtils.date2String(endTime, eDateFormat);
                    mListener.onItemClick(sTime, eTime);
                }
            });
        }
        mTimePickerDialog.show();
    }

    public void defaultToday() {
        // performClick runs onClick for the first tab, so it selects today and calls the listener
        // only if one is already set.
        binding.flTab01.performClick();// 默认选择
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
