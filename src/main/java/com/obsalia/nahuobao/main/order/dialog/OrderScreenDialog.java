/*
 * Bottom-anchored order filter dialog that gathers a customer choice from a nested customer
 * dialog, multi-select tags from two label lists, and market, floor and door choices from the
 * market view, then hands them all to a listener on confirm. onCreate builds the binding and both
 * tag adapters before starting the fetches, because the fetch callbacks write into those adapters
 * and into the market view. The tag ID sets are rebuilt on every tag selection event and read on
 * confirm. The reset button clears every selection, then fires confirm so the listener gets the
 * cleared state and the dialog closes.
 */
package com.obsalia.nahuobao.main.order.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dbvips.lib.tools.utils.ScreenUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.data.DataRepositoryManager;
import com.obsalia.nahuobao.databinding.OrderDialogScreenBinding;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.market.MarketBean;
import com.obsalia.repobean.bean.order.OrderLabel;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.BaseDialog;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderScreenDialog extends BaseDialog {

    /**
     * IDs of labels selected in the first tag row, fed by list kind 0; the same set objects are
     * passed to the listener, so later selection changes also alter what it holds.
     */
    private final Set<Integer> takeTagIds=new HashSet<>();
    private final Set<Integer> returnTagIds=new HashSet<>();
    private OrderDialogScreenBinding binding;
    private BaseTagAdapter<OrderLabel, TextView> mTakeTagAdapter;
    private BaseTagAdapter<OrderLabel, TextView> mReturnTagAdapter;
    /**
     * Null until the customer field is first tapped; kept afterwards so its selections survive
     * reopening and confirm can read its IDs.
     */
    private OrderCustomerDialog mOrderCustomerDialog;
    /**
     * Passed unchanged to the market list request.
     */
    private Map<String, String> marketParams;
    private OnScreenListener mListener;
    public OrderScreenDialog(Context context, Map<String, String> marketParams) {
        super(context);
        this.marketParams = marketParams;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderDialogScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Full width and four fifths of screen height, e.g. 2000 px screen gives 1600 px; the
        // override below anchors it to the bottom.
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 4 / 5);
        binding.itemClose.setOnClickListener(v -> {
            dismiss();
        });

        // Only two tag rows are used, so the third row and its title stay hidden.
        binding.ftgFailurereason03.setVisibility(View.GONE);
        binding.ftgTitle03.setVisibility(View.GONE);
        mTakeTagAdapter = getTagAdapter();
        binding.ftgFailurereason01.setAdapter(mTakeTagAdapter);
        binding.ftgFailurereason01.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        // selectedList holds adapter positions, not IDs; the set is cleared and rebuilt each time
        // so deselected tags drop out, e.g. positions [0, 2] give the IDs of the first and third
        // labels.
        binding.ftgFailurereason01.setOnTagSelectListener((parent, position, selectedList) -> {
            takeTagIds.clear();
            for (Integer i : selectedList) {
                takeTagIds.add(mTakeTagAdapter.getItem(i).id);
            }
        });
        mReturnTagAdapter = getTagAdapter();
        binding.ftgFailurereason02.setAdapter(mReturnTagAdapter);
        binding.ftgFailurereason02.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        binding.ftgFailurereason02.setOnTagSelectListener((parent, position, selectedList) -> {
            returnTagIds.clear();
            for (Integer i : selectedList) {
                returnTagIds.add(mReturnTagAdapter.getItem(i).id);
            }
        });
        binding.item01Tx.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.item01Tx.setOnClickListener(v -> {
            // Customer dialog is created once, on first tap, and its callback writes the chosen
            // text back into this field.
            if (mOrderCustomerDialog==null){
                mOrderCustomerDialog=new OrderCustomerDialog(getContext());
                mOrderCustomerDialog.setCustomerListener(new OrderCustomerDialog.OnCustomerListener() {
                    @Override
                    public void onCustomers(String str) {
                        binding.item01Tx.setText(str);
                    }
                });
            }
            mOrderCustomerDialog.show();
        });
        // Clears text, customer dialog state, both tag sets and adapters, and the market view.
        binding.itemBtn1.setOnClickListener(v -> {
            binding.item01Tx.setText("");
            if (mOrderCustomerDialog != null) {
                mOrderCustomerDialog.reset();
            }
            takeTagIds.clear();
            mTakeTagAdapter.clearSelection();
            returnTagIds.clear();
            mReturnTagAdapter.clearSelection();

            binding.rvMarket.clear();
            // Runs the confirm handler, which notifies the listener with the cleared state and
            // dismisses.
            binding.itemBtn2.performClick();
        });
        binding.itemBtn2.setOnClickListener(v -> {
            if (mListener != null) {
                // A fresh set each confirm; stays empty if the customer dialog was never opened.
                Set<Integer> customerIds=new HashSet<>();
                if (mOrderCustomerDialog != null) {
                    customerIds.addAll(mOrderCustomerDialog.getCustomerIds());
                }
                UILog.d("客户--" + customerIds);
                UILog.d("拿货标签--" + takeTagIds);
                UILog.d("退货标签--" + returnTagIds);
                UILog.d("市场--" + binding.rvMarket.getMarketIds());
                UILog.d("楼层--" + binding.rvMarket.getFloorIds());
                UILog.d("门店--" + binding.rvMarket.getDoorIds());
                // Market, floor and door IDs are read from the market view at confirm time.
                mListener.onScreenConfirm(customerIds, takeTagIds, returnTagIds, binding.rvMarket.getMarketIds(), binding.rvMarket.getFloorIds(), binding.rvMarket.getDoorIds());
            }
            dismiss();
        });


        getFailurereasonList();
        getMarketsList();
    }

    @Override
    public BaseDialog setDialogSize(int width, int height) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
        return this;
    }

    //API获取
    public void getFailurereasonList() {
        // Two independent requests: kind 0 fills the first tag row, kind 1 the second; each writes
        // only its own adapter, so completion order does not matter, and a null or empty result
        // leaves the row unchanged.
        DataRepositoryManager.Companion.getInstance().getHttpRepository().orderFailurereasonList(0, new ResponseFlowable<List<OrderLabel>>() {
            @Override
            public void onSuccess(List<OrderLabel> result) {
                if (result != null && result.size() > 0) {
                    mTakeTagAdapter.addTags(result);
                }
            }

            @Override
            public void onError(ResponseThrowable throwable) {
                // String concatenation turns a null message into the text "null" instead of
                // throwing.
                XToastUtils.toast("" + throwable.getMessage());
            }
        });
        DataRepositoryManager.Companion.getInstance().getHttpRepository().orderFailurereasonList(1, new ResponseFlowable<List<OrderLabel>>() {
            @Override
            public void onSuccess(List<OrderLabel> result) {
                if (result != null && result.size() > 0) {
                    mReturnTagAdapter.addTags(result);
                }
            }

            @Override
            public void onError(ResponseThrowable throwable) {
                XToastUtils.toast("" + throwable.getMessage());
            }
        });

    }

    /**
     * Each call builds a new adapter showing each label's name in the order_item_tag layout, so
     * the two rows never share items or selection.
     */
    private BaseTagAdapter<OrderLabel, TextView> getTagAdapter() {
        return new BaseTagAdapter<OrderLabel, TextView>(getContext()) {
            @Override
            protected TextView newViewHolder(View view) {
                return view.findViewById(R.id.tv_tag);
            }

            @Override
            protected void convert(TextView textView, OrderLabel data, int position) {
                textView.setText(data.name);
            }

            @Override
            protected int getLayoutId() {
                return R.layout.order_item_tag;
            }
        };
    }

    public void getMarketsList() {
        DataRepositoryManager.Companion.getInstance().getHttpRepository().marketsList(marketParams, new ResponseFlowable<List<MarketBean>>() {
            @Override
            public void onSuccess(List<MarketBean> result) {
                // Result goes to the market view with no null or empty check, unlike the label
                // lists.
                binding.rvMarket.init(result);
            }

            @Override
            public void onError(ResponseThrowable throwable) {
                XToastUtils.toast("" + throwable.getMessage());
            }
        });
    }

    /**
     * Optional; without a listener, confirm only dismisses.
     */
    public void setScreenListener(OnScreenListener listener) {
        this.mListener = listener;
    }

    public interface OnScreenListener {
        void onScreenConfirm(Set<Integer> customerIds, Set<Integer> takeTagIds, Set<Integer> returnTagIds, Set<Integer> marketIds, Set<Integer> floorIds, Set<Integer> doorIds);
    }
}
