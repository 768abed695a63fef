/*
 * Shows rows whose take came up short or whose return failed, lets the user adjust price and
 * failure reason, and sends them again as sale and return orders. setSourceData prepares each
 * row's edit fields and must run before the dialog is shown, since onCreate hands its list to the
 * adapter and fills the header summary from it. Submitting sends every row, toasts the result,
 * notifies the listener and closes the dialog.
 */
package com.obsalia.nahuobao.main.order.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dbvips.lib.tools.utils.ScreenUtils;
import com.obsalia.nahuobao.basic.data.DataRepositoryManager;
import com.obsalia.nahuobao.databinding.OrderDialogUpdateSkusBinding;
import com.obsalia.nahuobao.main.order.adapter.UpdateSkusAdapter2;
import com.obsalia.repobase.rx.response.ResponseFlowable;
import com.obsalia.repobase.rx.response.ResponseThrowable;
import com.obsalia.repobean.bean.order.OrderErrorBean;
import com.obsalia.repobean.bean.order.OrderLabel;
import com.obsalia.repobean.bean.order.SkusBean;
import com.obsalia.repobean.bean.param.OrderParam;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 缺货/退货信息
 */
public class UpdateSkusDialog2 extends BaseDialog {

    private OrderDialogUpdateSkusBinding binding;
    private UpdateSkusAdapter2 mSkusAdapter;

    private OnUpdateSkusListener mListener;

    public UpdateSkusDialog2(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderDialogUpdateSkusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //设置布局弹框宽高
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 4 / 5);

        binding.itemClose.setOnClickListener(v -> dismiss());
        mSkusAdapter = new UpdateSkusAdapter2();
        WidgetUtils.initRecyclerView(binding.rvUpdateList, 10);
        binding.rvUpdateList.setAdapter(mSkusAdapter);
        mSkusAdapter.refresh(data);

        // No edit callback is set on this adapter, so the header reflects the rows as they were at
        // creation.
        calcShopsCount();
        binding.itemTitle.setText("缺货/退货失败");
        binding.itemBottomLayout.setVisibility(View.GONE);
        binding.itemBtn2.setVisibility(View.VISIBLE);
        binding.itemBtn2.setOnClickListener(v -> updatePriceAndNum());
    }

    private void updatePriceAndNum() {
        if (null == mSkusAdapter) return;
        OrderParam orderParam = new OrderParam();
        List<OrderParam.OrdersBean> sale_orders = new ArrayList<>();
        List<OrderParam.OrdersBean> return_orders = new ArrayList<>();
        for (SkusBean bean : mSkusAdapter.getData()) {
            bean.setTake_price(bean.update_after_price);
            // Every row is sent with take_num -1; price and failure reason come from the edit
            // fields.
            bean.setTake_num(-1);
            OrderParam.OrdersBean newData = new OrderParam.OrdersBean(bean);
            // order_type 0 rows are shortages sent as sale orders; any other value goes to the
            // return orders.
            if (bean.order_type == 0) {
                // 缺货
                for (OrderLabel label : mSkusAdapter.getMarkTakeArr()) {
                    if (label.id == bean.update_after_failure_reason_id) {
                        List<String> failure_reason_name = new ArrayList<>();
                        failure_reason_name.add(label.name);
                        bean.failure_reason_name = failure_reason_name;
                        break;
                    }
                }
                sale_orders.add(newData);
            } else {
                // 退货失败
                for (OrderLabel label : mSkusAdapter.getMarkReturnArr()) {
                    if (label.id == bean.update_after_failure_reason_id) {
                        List<String> failure_reason_name = new ArrayList<>();
                        failure_reason_name.add(label.name);
                        bean.failure_reason_name = failure_reason_name;
                        break;
                    }
                }
                return_orders.add(newData);
            }
        }
        // Each order list is attached only when non-empty.
        if (sale_orders.size() > 0)
            orderParam.setSale_orders(sale_orders);
        if (return_orders.size() > 0)
            orderParam.setReturn_orders(return_orders);
        DataRepositoryManager.Companion.getInstance().getHttpRepository().updateOrderPrice(orderParam, new ResponseFlowable<OrderErrorBean>() {
            @Override
            public void onSuccess(OrderErrorBean data) {
                handleSuccess(data);
            }

            @Override
            public void onError(@NonNull ResponseThrowable error) {
                XToastUtils.toast(error.getMessage() + "");
            }
        });
    }

    /**
     * Toasts success or every error message from both error lists, one per line, then notifies the
     * listener and closes even when errors came back; a null response leaves the dialog open.
     */
    private void handleSuccess(OrderErrorBean data) {
        if (null == data)
            return;
        if (data.take_error.size() == 0 && data.return_error.size() == 0)
            XToastUtils.toast("修改成功");
        else {
            StringBuilder sb = new StringBuilder();
            if (data.take_error.size() > 0) {
                for (OrderErrorBean.ErrorBean error : data.take_error) {
                    sb.append(error.error_msg).append("\n");
                }
            }
            if (data.return_error.size() > 0) {
                for (OrderErrorBean.ErrorBean error : data.return_error) {
                    sb.append(error.error_msg).append("\n");
                }
            }
            XToastUtils.toast(sb.toString());
        }
        if (mListener != null) {
            mListener.onSkusConfirm();
        }
        dismiss();
    }

    /**
     * Sums take_num per type, not the edit fields, and counts distinct shops; each part shows only
     * when its sum is positive. E.g. rows from two shops with shortages 2 and 1 give "（档口：2个
     * 缺货数：3）". Also hides the empty-state view when rows exist.
     */
    private void calcShopsCount() {
        Set<Integer> shops = new HashSet<>();
        int take_num = 0, return_num = 0;
        for (SkusBean bean : mSkusAdapter.getData()) {
            shops.add(bean.shop_id);
            if (bean.order_type > 0) {
                return_num += bean.take_num;
            } else {
                take_num += bean.take_num;
            }
        }
        String take = "";
        if (take_num > 0)
            take = String.format("  缺货数：%s", take_num);
        String return_text = "";
        if (return_num > 0)
            return_text = String.format("  退货失败数：%s", return_num);
        binding.itemShopCode.setText(String.format("（档口：%s个%s%s）", shops.size(), take, return_text));

        if (mSkusAdapter.getData().size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        }
    }

    private List<SkusBean> data = null;

    /**
     * Seeds update_after_price from take_price and the selected reason from the first entry of
     * failure_reason_id, leaving the reason unchanged when that list is null or empty. The beans
     * are changed in place and the same list is kept for onCreate.
     */
    public void setSourceData(List<SkusBean> list) {
        for (SkusBean bean : list) {
            bean.setUpdate_after_price(bean.take_price);
            if (bean.failure_reason_id != null && bean.failure_reason_id.size() > 0)
                bean.setUpdate_after_failure_reason_id(bean.failure_reason_id.get(0));
        }
        data = list;
    }

    /**
     * Also anchors the window to the bottom of the screen; nothing changes when there is no
     * window.
     */
    @Override
    public BaseDialog setDialogSize(int width, int height) {
        android.view.Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = width;
            params.height = height;
            params.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(params);
        }
        return this;
    }

    public void setUpdateSkusListener(OnUpdateSkusListener listener) {
        this.mListener = listener;
    }

    public interface OnUpdateSkusListener {

        void onSkusConfirm();
    }
}
