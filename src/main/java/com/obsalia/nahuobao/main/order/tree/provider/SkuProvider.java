/*
 * Binds one SKU row of the order tree by rendering a SkusBean's colour, size, ordered and taken
 * counts, take price, marks and remarks. Each bind also writes the shown price, number and first
 * failure reason back into the bean's update_after fields, so a later edit starts from what is
 * displayed. Tapping the colour cell toggles the row's selection and reports it through the
 * OnNodeTreeListener; selecting a bean whose isInPeroid is false first goes through a dialog.
 * Tapping the price or number cell needs the edit permission; it selects the row and asks the
 * listener to open the price-and-number edit. The size cell opens a popup of per-customer counts,
 * and the warning icon builds a settlement-price summary that it hands to the listener.
 */
package com.obsalia.nahuobao.main.order.tree.provider;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dbvips.lib.tools.utils.StringUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.dialog.CustomDialog;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.main.order.tree.NodeTreeAdapter;
import com.obsalia.repobean.bean.order.CustomerNumBean;
import com.obsalia.repobean.bean.order.CustomerPriceBean;
import com.obsalia.repobean.bean.order.SkusBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SkuProvider extends BaseNodeProvider {

    /**
     * Popup showing per-customer counts; a new one is built on each size tap and the field is set
     * back to null when it is dismissed.
     */
    private EasyPopup mParityPop;
    /**
     * Receives selection, edit, price-popup and work-hours callbacks; the two edit clicks skip
     * their callback when it is null.
     */
    private NodeTreeAdapter.OnNodeTreeListener mTreeListener;

    public SkuProvider(NodeTreeAdapter.OnNodeTreeListener listener) {
        super();
        mTreeListener = listener;
    }

    @Override
    public int getItemViewType() {
        // The node adapter uses this value to pick this provider for SKU nodes.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_expand_item_skus;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        // Runs on every bind, so the update_after fields are reset to the bean's stored values
        // whenever the row is redrawn.
        SkusBean skusBean = (SkusBean) data;
        // 单价更新处理
        skusBean.setUpdate_after_price(skusBean.take_price);
        // Only the first failure reason is carried over; with a null or empty list the
        // update_after reason keeps whatever it held before.
        if (skusBean.failure_reason_id != null && skusBean.failure_reason_id.size() > 0) {
            skusBean.setUpdate_after_failure_reason_id(skusBean.failure_reason_id.get(0));
        }
        // 颜色
        helper.setText(R.id.tv_sku_color, skusBean.color);
        // 尺寸
        helper.setText(R.id.tv_sku_size, skusBean.size);
        // 订货数
        helper.setText(R.id.tv_sku_origin_num, String.format("%s", skusBean.origin_num));
        // 颜色
        helper.setTextColorRes(R.id.tv_sku_price_bol, AppHelper.getTextRes(skusBean.order_type));
        // 拿货单价
        if (skusBean.take_price <= 0) {
            // A zero or negative take price means none is set yet, so the field is left blank.
            helper.setText(R.id.et_sku_price, "");
        } else {
            helper.setText(R.id.et_sku_price, String.format("%s", AppHelper.dividePrice(skusBean.take_price)));
        }
        // 拿货数
        if (skusBean.take_num < 0) {
            // A negative take_num means nothing taken yet: the ordered count is shown in grey as
            // the default and also seeded as the update value, e.g. take_num -1 with origin_num 5
            // shows a grey 5.
            helper.setTextColor(R.id.et_sku_num, Color.rgb(180, 180, 180));
            helper.setText(R.id.et_sku_num, String.format("%s", skusBean.origin_num));
            // 数量更新处理
            skusBean.setUpdate_after_num(skusBean.origin_num);
        } else {
            // A take_num of zero or more is shown as is, in the order-type colour.
            helper.setTextColorRes(R.id.et_sku_num, AppHelper.getTextRes(skusBean.order_type));
            helper.setText(R.id.et_sku_num, String.format("%s", skusBean.take_num));
            // 数量更新处理
            skusBean.setUpdate_after_num(skusBean.take_num);
        }
        // 初始化sku的点选
        CheckedTextView tv_sku_color = helper.getView(R.id.tv_sku_color);
        tv_sku_color.setChecked(skusBean.isCheck);
        // Deselecting never prompts; selecting a row whose isInPeroid is false goes through the
        // business-hours dialog, which toggles the cell only on its positive button.
        tv_sku_color.setOnClickListener(v -> {
            if (!skusBean.isInPeroid) {
                if (tv_sku_color.isChecked()) {
                    tv_sku_color.toggle();
                    skusBean.setCheck(tv_sku_color.isChecked());
                    mTreeListener.onNodeSkus(skusBean, tv_sku_color.isChecked());
                } else {
                    showShopBusinessHoursTip(skusBean, tv_sku_color);
                }
            } else {
                tv_sku_color.toggle();
                skusBean.setCheck(tv_sku_color.isChecked());
                mTreeListener.onNodeSkus(skusBean, tv_sku_color.isChecked());
            }
        });
        // 比数弹窗
        TextView tv_sku_size = helper.getView(R.id.tv_sku_size);
        // setFlags replaces every paint flag, so anti-aliasing has to be turned back on in the
        // next line.
        tv_sku_size.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_sku_size.getPaint().setAntiAlias(true);
        tv_sku_size.setOnClickListener(v -> {
            showParityNumPop(v, skusBean.customer_num);
        });
        // 编辑拿货数
        helper.setBackgroundResource(R.id.et_sku_num, AppHelper.getBackgroundRes(skusBean.order_type));
        // An unselected row is selected before the edit is requested, so the edit covers this SKU;
        // that selection is not reported through onNodeSkus.
        helper.getView(R.id.et_sku_num).setOnClickListener(v -> {
            if (!AppHelper.permission("take.order.edit")) {
                XToastUtils.toast("无修改权限");
            } else {
                if (mTreeListener != null) {
                    // 点选改单
                    if (!tv_sku_color.isChecked()) {
                        tv_sku_color.toggle();
                        skusBean.setCheck(tv_sku_color.isChecked());
                    }
                    mTreeListener.onUpdatePriceAndNum();
                }
            }
        });
        // 拿货单价
        helper.setTextColorRes(R.id.et_sku_price, AppHelper.getTextRes(skusBean.order_type));
        helper.setBackgroundResource(R.id.et_sku_price, AppHelper.getBackgroundRes(skusBean.order_type));
        // 编辑改单价
        helper.getView(R.id.et_sku_price).setOnClickListener(v -> {
            if (!AppHelper.permission("take.order.edit")) {
                XToastUtils.toast("无修改权限");
            } else {
                if (mTreeListener != null) {
                    // 点选改单
                    if (!tv_sku_color.isChecked()) {
                        tv_sku_color.toggle();
                        skusBean.setCheck(tv_sku_color.isChecked());
                    }
                    mTreeListener.onUpdatePriceAndNum();
                }
            }
        });

        // Must run before the warning check below, which reads the min_price recomputed here.
        package_MinPrice_And_MaxPrice(skusBean);
        // 拿货单价高于最低结算价时报警
        helper.getView(R.id.iv_warning).setVisibility(skusBean.min_price != 0 && skusBean.take_price > skusBean.min_price ? View.VISIBLE : View.INVISIBLE);
        helper.getView(R.id.iv_warning).setOnClickListener(v -> {
            // The set drops duplicates as CustomerPriceBean's equals defines them; names sharing a
            // price are then joined with 、 in set order, e.g. A at 800 and B at 800 give 800 →
            // "A、B".
            Set<CustomerPriceBean> uniPrice = new HashSet<>(skusBean.customer_price);
            Log.d("=============1111111111", uniPrice.toString());
            Map<Integer, String> priceStrMap = new HashMap<>();
            for (CustomerPriceBean uniPriceBean : uniPrice) {
                if (!priceStrMap.containsKey(uniPriceBean.price)) {
                    priceStrMap.put(uniPriceBean.price, uniPriceBean.customer_name);
                } else {
                    // 参与到同价的人员也组合起来
                    priceStrMap.put(uniPriceBean.price, String.format("%s、%s", priceStrMap.get(uniPriceBean.price), uniPriceBean.customer_name));
                }
            }
            List<Integer> priceList = new ArrayList<>();
            for (Map.Entry<Integer, String> entry : priceStrMap.entrySet()) {
                priceList.add(entry.getKey());
            }
            // Sorting the keys lists prices from lowest to highest; non-positive prices are left
            // out of the text.
            Collections.sort(priceList);
            Log.d("=============2222222222", priceList.toString());
            StringBuilder warningPrice = new StringBuilder("结算价:");
            for (Integer price : priceList) {
                if (price > 0) {
                    warningPrice.append("￥").append(AppHelper.dividePrice(price)).append("(").append(priceStrMap.get(price)).append(")").append("    ");
                }
            }
            Log.d("=============3333333333", warningPrice.toString());
            if (mTreeListener != null) {
                mTreeListener.onParityPricePop(v, warningPrice.toString());
            }
        });

        // Marks and remarks are built separately so each can be tested for emptiness; blank
        // remarks are skipped but keep their index, so remarks "" and "x" give 备注2:x.
        StringBuilder tvText = new StringBuilder();
        StringBuilder tvReason = new StringBuilder();
        StringBuilder tvRemark = new StringBuilder();
        if (skusBean.getReasons() != null && skusBean.getReasons().size() > 0) {
            for (String reason : skusBean.getReasons()) {
                tvReason.append("标记:").append(reason).append("；");
            }
            tvText.append(tvReason);
        }

        if (skusBean.getRemark() != null && skusBean.getRemark().size() > 0) {
            for (int i = 0; i < skusBean.getRemark().size(); i++) {
                String remark = skusBean.getRemark().get(i);
                if (!StringUtils.isEmpty(remark)) {
                    tvRemark.append("备注").append(i + 1).append(":").append(skusBean.getRemark().get(i)).append("；");
                }
            }
            tvText.append(tvRemark);
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        if (!StringUtils.isEmpty(tvReason) || !StringUtils.isEmpty(tvRemark)) {
            spannableStringBuilder.append(tvText.toString());
        }

        // The line is hidden when both parts are empty, which includes a remark list holding only
        // blank entries.
        helper.setGone(R.id.tv_reason_and_remark, StringUtils.isEmpty(tvReason) && StringUtils.isEmpty(tvRemark));
        helper.setText(R.id.tv_reason_and_remark, spannableStringBuilder);
    }

    /**
     * Both bounds are reset to 0 first so a bean with no positive customer price reports 0;
     * otherwise min and max come from the positive prices only.
     */
    private void package_MinPrice_And_MaxPrice(SkusBean data) {
        data.setMin_price(0);
        data.setMax_price(0);
        List<Integer> prices = new ArrayList<>();
        for (CustomerPriceBean bean : data.customer_price) {
            if (bean.price > 0) {
                prices.add(bean.price);
            }
        }
        if (prices.size() > 0) {
            int min = Collections.min(prices);
            int max = Collections.max(prices);
            data.setMin_price(min);
            data.setMax_price(max);
        }
    }

    /**
     * Builds a fresh popup anchored to the tapped size cell and fills its list with one line per
     * customer, giving name and count.
     */
    private void showParityNumPop(View v, List<CustomerNumBean> customer_num) {
        mParityPop = new EasyPopup(getContext())
                .setContentView(R.layout.order_pop_parity_num)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        // Clearing the field on dismiss keeps it pointing only at a popup that is still shown.
        mParityPop.setOnDismissListener(() -> mParityPop = null);
        mParityPop.showAtAnchorView(v, 2, 0, 0, 0);

        RecyclerView recyclerView = mParityPop.getView(R.id.rv_number);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new BaseRecyclerAdapter<CustomerNumBean>(customer_num) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, CustomerNumBean item) {
                holder.text(R.id.tv_customer_name, String.format("%s", item.customer_name));
                holder.text(R.id.tv_customer_number, String.format("%s", item.num));
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.order_pop_parity_num_text;
            }
        });
    }

    /**
     * The negative button leaves the selection unchanged and passes the shop id to the listener to
     * edit work hours; the positive button toggles and reports just as an in-period tap would.
     */
    private void showShopBusinessHoursTip(SkusBean skusBean, CheckedTextView tv_sku_color) {
        // 提示框
        new CustomDialog.Builder(getContext())
                .title("提示")
                .content("非该档口的营业时间！")
                .negativeText("修改时间后拿货")
                .positiveText("继续拿货")
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                    // 设置工作时间
                    mTreeListener.onUpdateWorkHours(skusBean.shop_id);
                }).onPositive((dialog, which) -> {
            dialog.dismiss();
            tv_sku_color.toggle();
            skusBean.setCheck(tv_sku_color.isChecked());
            mTreeListener.onNodeSkus(skusBean, tv_sku_color.isChecked());
        }).show();
    }
}
