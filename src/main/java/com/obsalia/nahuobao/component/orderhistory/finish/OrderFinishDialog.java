/*
 * Shows a bottom-anchored filter sheet for finished orders in which the user picks a date range,
 * payment types and markets, then hands the choice to an OnScreenListener. The date range comes
 * either from a quick-pick tag row through setSelectedTime or from two date pickers that are built
 * on first use, and both paths write the shared sTime and eTime strings, while the payment tags
 * write payTypeIds. Market, floor and door choices live in the rvMarket view, which getMarketsList
 * fills asynchronously once onCreate has inflated the binding. The confirm button reads all of
 * this state, and the reset button clears it and then triggers confirm.
 */
package com.obsalia.nahuobao.component.orderhistory.finish;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dbvips.lib.tools.utils.ScreenUtils;
import com.dbvips.lib.tools.utils.TimeUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.data.DataRepositoryManager;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.databinding.OrderDialogScreenFinishBinding;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.market.MarketBean;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.BaseDialog;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.configure.TimePickerType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * 完成订单筛选弹出框
 */
public class OrderFinishDialog extends BaseDialog {

    /**
     * Shared by every instance: dateFormat gives the day shown on the buttons, while the two below
     * turn the same day into query bounds by appending a fixed time of day, because digits and
     * colons are not pattern letters and print literally.
     */
    @SuppressLint("SimpleDateFormat")
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    // 开始时间日期的格式
    @SuppressLint("SimpleDateFormat")
    public static DateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    // 结束时间日期的格式
    @SuppressLint("SimpleDateFormat")
    public static DateFormat eDateFormat = new SimpleDateFormat("yyyy-MM-dd 23:59:59");

    /**
     * Both tag adapters come from the same factory; the finish-time row is single-choice and the
     * pay-type row is multi-choice.
     */
    private BaseTagAdapter<String, TextView> mFinishTimeAdapter;
    private BaseTagAdapter<String, TextView> mPayTypeAdapter;

    private OnScreenListener mListener;
    private TimePickerView mStartTimePickerDialog;
    private TimePickerView mEndTimePickerDialog;

    /**
     * Query bounds sent on confirm, where an empty string means no bound; both the quick-pick tags
     * and the pickers write them, so whichever was used last wins.
     */
    private String sTime = "";
    private String eTime = "";
    /**
     * Rebuilt from the whole selection on each tag change; because this is a set, two labels
     * mapping to one pay type id are kept once.
     */
    private final Set<Integer> payTypeIds = new HashSet<>();

    private OrderDialogScreenFinishBinding binding;
    /**
     * Request parameters passed as they are to the market list request.
     */
    private Map<String, String> bearParams;

    public OrderFinishDialog(Context context, Map<String, String> bearParams) {
        super(context);
        this.bearParams = bearParams;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderDialogScreenFinishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Full width. The height is 4/5 of the screen, e.g. 2000 px gives 1600 px.
        setDialogSize(WindowManager.LayoutParams.MATCH_PARENT,  ScreenUtils.getScreenHeight()*4/5);
        binding.itemClose.setOnClickListener(v -> this.dismiss());

        mFinishTimeAdapter = getPayTypeAdapter();
        binding.ftgFinishTime.setAdapter(mFinishTimeAdapter);
        binding.ftgFinishTime.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        // Selecting a quick-pick tag overwrites both date buttons and both bounds.
        binding.ftgFinishTime.setOnTagSelectListener((parent, position, selectedList) -> setSelectedTime(mFinishTimeAdapter.getItem(position)));

        binding.rbTime01.setOnClickListener(v -> {
            // The picker is built on the first tap and reused afterwards, so its callback is
            // created once.
            if (mStartTimePickerDialog == null) {
                mStartTimePickerDialog = new TimePickerBuilder(getContext(), (date, clickView) -> {
                    binding.rbTime01.setText(TimeUtils.date2String(date, dateFormat));
                    // The button shows only the day, while sTime keeps the start-of-day form used
                    // by the query.
                    sTime = TimeUtils.date2String(date, sDateFormat);
                }).setType(TimePickerType.DEFAULT).setTitleText("时间选择").isDialog(true).setOutSideCancelable(false).build();
            }
            mStartTimePickerDialog.show();
        });
        binding.rbTime02.setOnClickListener(v -> {
            if (mEndTimePickerDialog == null) {
                mEndTimePickerDialog = new TimePickerBuilder(getContext(), (date, clickView) -> {
                    binding.rbTime02.setText(TimeUtils.date2String(date, dateFormat));
                    eTime = TimeUtils.date2String(date, eDateFormat);
                }).setType(TimePickerType.DEFAULT).setTitleText("时间选择").isDialog(true).setOutSideCancelable(false).build();
            }
            mEndTimePickerDialog.show();
        });

        mPayTypeAdapter = getPayTypeAdapter();
        binding.ftgPayType.setAdapter(mPayTypeAdapter);
        binding.ftgPayType.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        binding.ftgPayType.setOnTagSelectListener((parent, position, selectedList) -> {
            // selectedList holds the positions of all checked tags, not just the one tapped, so
            // clearing first keeps payTypeIds equal to the current selection.
            payTypeIds.clear();
            for (Integer integer : selectedList) {
                String s = mPayTypeAdapter.getItem(integer);
                payTypeIds.add(AppHelper.getPayType(s));
            }
        });

        binding.itemBtn1.setOnClickListener(v -> {
            sTime = "";
            eTime = "";
            payTypeIds.clear();

            binding.rbTime01.setText("");
            binding.rbTime02.setText("");

            mFinishTimeAdapter.clearSelection();
            mPayTypeAdapter.clearSelection();
            binding.rvMarket.clear();
            // Reset also confirms: the listener receives empty bounds and empty id sets, and the
            // dialog closes.
            binding.itemBtn2.performClick();
        });
        binding.itemBtn2.setOnClickListener(v -> {
            if (mListener != null) {
                // A range needs both ends or neither; with exactly one end set, a toast is shown
                // and the dialog stays open so the user can finish the choice, while two empty
                // bounds pass as no date filter.
                if(sTime.isEmpty() && !eTime.isEmpty()){
                    XToastUtils.toast("请选择开始时间");
                    return;
                }
                if(!sTime.isEmpty() && eTime.isEmpty()){
                    XToastUtils.toast("请选择结束时间");
                    return;
                }
                UILog.d(payTypeIds.toString());
                mListener.onScreenConfirm(sTime, eTime, payTypeIds, binding.rvMarket.getMarketIds(),
                        binding.rvMarket.getFloorIds(), binding.rvMarket.getDoorIds());
            }
            // Also reached when no listener is set, which closes the dialog without running the
            // checks.
            dismiss();
        });

        mFinishTimeAdapter.addTags(ResUtils.getStringArray(getContext(), R.array.basic_finish_time_values));
        mPayTypeAdapter.addTags(ResUtils.getStringArray(getContext(), R.array.basic_pay_type_values));

        // Runs after the binding exists, because the response callback writes into
        // binding.rvMarket.
        getMarketsList();
    }

    //设置选中的时间
    private void setSelectedTime(String time) {
        // A label that matches none of the cases leaves the buttons and bounds unchanged.
        switch (time) {
            case "今天":
                // Now. The start and end are the same date, stretched to 00:00:00 through
                // 23:59:59.
                Date today = new Date(System.currentTimeMillis());
                binding.rbTime01.setText(TimeUtils.date2String(today, dateFormat));
                binding.rbTime02.setText(TimeUtils.date2String(today, dateFormat));
                sTime = TimeUtils.date2String(today, sDateFormat);
                eTime = TimeUtils.date2String(today, eDateFormat);
                break;
            case "昨天":
                // Subtracting 86,400,000 ms moves back 24 hours, so the two formats then yield
                // yesterday at 00:00:00 and at 23:59:59.
                Date yesterday = new Date(System.currentTimeMillis() - 86400000);
                binding.rbTime01.setText(TimeUtils.date2String(yesterday, dateFormat));
                binding.rbTime02.setText(TimeUtils.date2String(yesterday, dateFormat));
                sTime = TimeUtils.date2String(yesterday, sDateFormat);
                eTime = TimeUtils.date2String(yesterday, eDateFormat);
                break;
            case "最近7天":
                Date time7 = new Date(System.currentTimeMillis() - 604700000);
                binding.rbTime01.setText(TimeUtils.date2String(time7, dateFormat));
                // For the longer ranges the end is today, formatted from the current time rather
                // than from the shifted date.
                binding.rbTime02.setText(TimeUtils.getNowString(dateFormat));
                sTime = TimeUtils.date2String(time7, sDateFormat);
                eTime = TimeUtils.getNowString(eDateFormat);
                break;
            case "最近30天":
                Date time30 = new Date(System.currentTimeMillis() - 2591900000L);
                binding.rbTime01.setText(TimeUtils.date2String(time30, dateFormat));
                binding.rbTime02.setText(TimeUtils.getNowString(dateFormat));
                sTime = TimeUtils.date2String(time30, sDateFormat);
                eTime = TimeUtils.getNowString(eDateFormat);
                break;
        }
    }


    /**
     * Despite its name, this is the generic text-tag adapter used for both tag rows: each tag
     * inflates order_item_text and shows its string in tv_tag.
     */
    private BaseTagAdapter<String, TextView> getPayTypeAdapter() {
        return new BaseTagAdapter<String, TextView>(getContext()) {

            @Override
            protected TextView newViewHolder(View view) {
                return view.findViewById(R.id.tv_tag);
            }

            @Override
            protected void convert(TextView holder, String item, int position) {
                holder.setText(item);
            }

            @Override
            protected int getLayoutId() {
                return R.layout.order_item_text;
            }
        };
    }

    //加载市场列表
    public void getMarketsList() {
        // The request is asynchronous; on success the market view is initialised with the list,
        // and on error the message is shown in a toast, where joining it to an empty string turns
        // a null message into the text null.
        DataRepositoryManager.Companion.getInstance().getHttpRepository().marketsList(bearParams, new ResponseFlowable<List<MarketBean>>() {

            @Override
            public void onSuccess(List<MarketBean> marketList) {
                binding.rvMarket.init(marketList);
            }

            @Override
            public void onError(ResponseThrowable throwable) {
                XToastUtils.toast("" + throwable.getMessage());
            }
        });

    }

    @Override
    public BaseDialog setDialogSize(int width, int height) {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.height = height;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        return this;
    }

    /**
     * Must be set before confirm for the choices to be delivered; without it, confirm only closes
     * the dialog.
     */
    public void setScreenListener(OnScreenListener listener) {
        mListener = listener;
    }

    /**
     * 点击确定按钮监听
     */
    public interface OnScreenListener {
        /**
         * 确定按钮被点击了
         *
         */
         void onScreenConfirm(String sTime, String eTime, Set<Integer> payTypes, Set<Integer> marketIds, Set<Integer> floorIds, Set<Integer> doorIds);
    }
}
