/*
 * Binds each SkusBean to a row with a read-only shortfall count, an editable price and an
 * always-visible single-choice mark list. The shortfall is origin_num minus take_num, labelled
 * according to order_type. The price reaches the bean through a TextWatcher that is attached only
 * while the field is focused and is kept in the view's tag, and the minus button lowers the price
 * by 100. Marks are loaded from MMKV at construction, and the chosen label's id is stored on the
 * bean.
 */
package com.obsalia.nahuobao.main.order.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dbvips.lib.tools.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.basic.utils.CashierInputFilter;
import com.obsalia.repobean.bean.order.OrderLabel;
import com.obsalia.repobean.bean.order.SkusBean;
import com.obsalia.repobean.gson.GsonFactory;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 缺货退货失败数
 */
public class UpdateSkusAdapter2 extends BaseRecyclerAdapter<SkusBean> {


    /**
     * Public, and filled once by initTagDate in the constructor. Rows use the take list when
     * order_type is 0 and the return list otherwise, and all rows share the same label objects.
     */
    public List<OrderLabel> markReturnArr;//退货标记
    public List<OrderLabel> markTakeArr;//拿货标记

    public UpdateSkusAdapter2() {
        initTagDate();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.order_dialog_update_item_skus;
    }


    @Override
    protected void bindData(RecyclerViewHolder holder, int position, SkusBean item) {
        holder.text(R.id.tv_item_no, String.format("货号:%s", item.item_no));
        holder.text(R.id.tv_sku_color_size, String.format("%s/%s * %s件", item.color, item.size, item.act_num));
        //更改颜色、数量、金额
        holder.backgroundResId(R.id.tv_sku_color_size, AppHelper.getSkuBackgroundRes(item.order_type));
        holder.backgroundResId(R.id.v_reduce_num, AppHelper.getBackgroundReduce(item.order_type));
        holder.backgroundResId(R.id.v_reduce_price, AppHelper.getBackgroundReduce(item.order_type));
        //处理拿货数量
        holder.getView(R.id.v_reduce_num).setVisibility(View.GONE);
        holder.getView(R.id.et_num).setVisibility(View.GONE);
        holder.getView(R.id.tv_num).setVisibility(View.VISIBLE);
        holder.getView(R.id.ll_mark).setVisibility(View.VISIBLE);
        item.setCurIndex(position);
        // For origin_num 10 and take_num 7, the row shows 3, labelled 缺货数 when order_type is 0 and
        // 退货失败数 otherwise.
        holder.text(R.id.tv_num, String.format("%s：%s", item.order_type == 0 ? "缺货数" : "退货失败数", item.origin_num - item.take_num));
        //处理拿货价格
        EditText etPrice = holder.getView(R.id.et_price);
        etPrice.setFilters(new InputFilter[]{new CashierInputFilter()});
        // Removes the watcher left by the row's previous bean before the setText below, which
        // would otherwise write this bean's price into that bean.
        if (etPrice.getTag() instanceof TextWatcher) {
            etPrice.removeTextChangedListener((TextWatcher) etPrice.getTag());
        }
        // On focus, the field is cleared before the new watcher is attached, so the clearing does
        // not change the price. On focus loss, the watcher is removed and an empty field shows the
        // stored price again.
        etPrice.setOnFocusChangeListener((v, hasFocus) -> {
            String text = String.valueOf(etPrice.getText());
            UILog.d("焦点 ->" + (hasFocus ? "有" : "无") + "  text：" + text);
            if (hasFocus) {
                etPrice.setText("");
                TextWatcher textWatcher = mTextWatcherPrice(item);
                etPrice.addTextChangedListener(textWatcher);
                etPrice.setTag(textWatcher);
            } else {
                if (etPrice.getTag() instanceof TextWatcher) {
                    etPrice.removeTextChangedListener((TextWatcher) etPrice.getTag());
                }
                if (text.length() == 0) {
                    etPrice.setText(AppHelper.dividePrice(item.update_after_price));
                }
            }
        });
        // Unlike UpdateSkusAdapter, a price of 0 is still passed to AppHelper.dividePrice and
        // shown.
        etPrice.setText(AppHelper.dividePrice(item.update_after_price));
        //拿货标签
        holder.text(R.id.tv_mark_title, item.order_type == 0 ? "拿货标记" : "退货标记");
        // Captured by the select listener, so tagPosition resolves against the list chosen here.
        List<OrderLabel> labels = (item.order_type == 0 ? markTakeArr : markReturnArr);
        BaseTagAdapter<OrderLabel, TextView> adapter = getTagAdapter();
        FlowTagLayout tagLayout = holder.getView(R.id.ftg_failurereason);
        //单选
        tagLayout.setTagCheckedMode(1);
        // tagPosition indexes labels, so the tags must be added in the same order as labels.
        tagLayout.setOnTagSelectListener((parent, tagPosition, selectedList) -> {
            OrderLabel orderLabel = labels.get(tagPosition);
            item.setUpdate_after_failure_reason_id(orderLabel.id);
            UILog.d(orderLabel.toString());
        });
        tagLayout.setAdapter(adapter);
        adapter.addTags(labels);
        //默认勾选
        int index = -1;
        for (int i = 0; i < labels.size(); i++) {
            OrderLabel label = labels.get(i);
            if (label.id == item.update_after_failure_reason_id) {
                label.isCheck = true;
                index = i;
            } else {
                label.isCheck = false;
            }
        }
        if (index > -1) {
            adapter.setSelectedPosition(index);
        }

        // Subtracts 100 from the stored price and clamps at zero, so 250 becomes 150 and 50
        // becomes 0; no callback or warning follows.
        holder.click(R.id.v_reduce_price, view -> {//-单价
            int value = item.update_after_price - 100;
            item.setUpdate_after_price(Math.max(value, 0));
            etPrice.setText(AppHelper.dividePrice(Math.max(value, 0)));
            etPrice.setSelection(etPrice.length());
        });
    }


    //单价输入框
    private TextWatcher mTextWatcherPrice(SkusBean item) {
        // Empty text stores a price of 0; other text is converted by AppHelper.multiplyPrice and
        // stored, with no warning or callback.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s)) {
                    item.setUpdate_after_price(0);
                    return;
                }
                int value = AppHelper.multiplyPrice(s.toString());
                item.setUpdate_after_price(value);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * Shows each label's name in tv_tag of the order_item_text2 layout.
     */
    private BaseTagAdapter<OrderLabel, TextView> getTagAdapter() {
        return new BaseTagAdapter<OrderLabel, TextView>(XUI.getContext()) {
            @Override
            protected TextView newViewHolder(View view) {
                return view.findViewById(R.id.tv_tag);
            }

            @Override
            protected void convert(TextView itemView, OrderLabel item, int position) {
                itemView.setText(item.name);
            }

            @Override
            protected int getLayoutId() {
                return R.layout.order_item_text2;
            }
        };
    }

    /**
     * Reads the take and return labels as JSON from the default MMKV instance; an empty string or
     * a null parse leaves that list empty.
     */
    private void initTagDate() {
        markTakeArr = new ArrayList<>();
        markReturnArr = new ArrayList<>();
        MMKV mmkv = MMKV.defaultMMKV();
        String takeJson = mmkv.getString("take_label", "");
        String returnJson = mmkv.getString("return_label", "");
        if (!TextUtils.isEmpty(takeJson)) {
            List<OrderLabel> label = GsonFactory.getGson().fromJson(takeJson, new TypeToken<List<OrderLabel>>() {
            }.getType());
            if (label != null) {
                markTakeArr.addAll(label);
            }
        }
        if (!TextUtils.isEmpty(returnJson)) {
            List<OrderLabel> label = GsonFactory.getGson().fromJson(returnJson, new TypeToken<List<OrderLabel>>() {
            }.getType());
            if (label != null) {
                markReturnArr.addAll(label);
            }
        }
    }

    /**
     * Both getters return the live public lists, not copies.
     */
    public List<OrderLabel> getMarkTakeArr() {
        return markTakeArr;
    }

    public List<OrderLabel> getMarkReturnArr() {
        return markReturnArr;
    }

}
