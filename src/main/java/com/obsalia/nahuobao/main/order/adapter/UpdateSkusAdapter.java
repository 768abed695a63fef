/*
 * Binds each SkusBean to an editable row where the taken quantity and price can be typed or
 * stepped down, writing every change straight back into the bean. Typed values reach the bean
 * through TextWatchers that are attached only while a field has focus and are kept in the view's
 * tag, so a recycled row can drop them. Quantity changes notify the UpdateSkusCallback. Price
 * changes re-evaluate a warning icon against min_price, and tapping that icon opens a popup
 * listing customer prices. Unless the adapter was created for scanning, each row also offers
 * single-choice marks loaded from MMKV at construction.
 */
package com.obsalia.nahuobao.main.order.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dbvips.lib.tools.utils.RegexUtils;
import com.dbvips.lib.tools.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.basic.utils.CashierInputFilter;
import com.obsalia.repobean.bean.order.CustomerPriceBean;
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
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description 拿货
 */
public class UpdateSkusAdapter extends BaseRecyclerAdapter<SkusBean> {

    /**
     * Optional listener told after each quantity change from the minus button or the quantity
     * field; while it is null, those changes only update the bean.
     */
    private UpdateSkusCallback mCallback;

    public void setUpdateSkusCallback(UpdateSkusCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Both mark lists are filled once by initTagDate in the constructor and are shared by every
     * row; a row uses the take list when order_type is 0 and the return list otherwise.
     */
    private List<OrderLabel> markReturnArr;//退货标记
    private List<OrderLabel> markTakeArr;//拿货标记
    /**
     * When true, the mark section is never shown and the tag layout is not set up.
     */
    private boolean isFromScan;//是否是扫码拿货
    /**
     * Holds the price popup while it is open and is reset to null when the popup is dismissed.
     */
    private EasyPopup mParityPop;

    /**
     * The labels are loaded before the flag is stored, which is fine because initTagDate does not
     * read the flag.
     */
    public UpdateSkusAdapter(boolean isFromScan) {
        initTagDate();
        this.isFromScan = isFromScan;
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
        holder.getView(R.id.et_num).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_num).setVisibility(View.GONE);
        holder.getView(R.id.ll_mark).setVisibility(View.GONE);
        //处理拿货数量
        item.setCurIndex(position);
        ImageView ivWarning = holder.getView(R.id.iv_warning);
        // The warning is evaluated only for items with a positive take_price; for the others it is
        // hidden, as a recycled row may still show it for its previous item.
        if (item.take_price>0) {
            showWarning(ivWarning, item.update_after_price, item.min_price);
        } else {
            ivWarning.setVisibility(View.INVISIBLE);
        }
        EditText etNum = holder.getView(R.id.et_num);
        // A recycled row may still carry the watcher bound to its previous bean. It is removed
        // before the setText at the end of the quantity setup; otherwise that call would write
        // this bean's value into the old bean.
        if (etNum.getTag() instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
        }
        // On gaining focus, the field is cleared first and only then given a new watcher bound to
        // this bean, so the clearing does not zero the quantity. On losing focus, the watcher is
        // removed, and a field left empty shows the stored quantity again. Typing and then
        // deleting everything leaves update_after_num at 0, so the field then shows 0.
        etNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (!isFromScan) {
                holder.text(R.id.tv_mark_title, item.order_type == 0 ? "拿货标记" : "退货标记");
                holder.visible(R.id.ll_mark, hasFocus ? View.VISIBLE : View.GONE);
            }
            // Read before anything below changes the field, so on focus loss it holds the text the
            // user left.
            String text = String.valueOf(etNum.getText());
            UILog.d("焦点 ->" + (hasFocus ? "有" : "无") + "  text：" + text);
            if (hasFocus) {
                etNum.setText("");
                TextWatcher textWatcher = mTextWatcherNum(item);
                etNum.addTextChangedListener(textWatcher);
                etNum.setTag(textWatcher);
            } else {
                if (etNum.getTag() instanceof TextWatcher) {
                    etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
                }
                if (text.length() == 0) {
                    etNum.setText(String.valueOf(item.update_after_num));
                }
            }
        });
        // No watcher is attached at this point, so this only displays the stored value.
        etNum.setText(String.valueOf(item.update_after_num));
        //处理拿货价格
        EditText etPrice = holder.getView(R.id.et_price);
        // Replaces any filters on the field with a CashierInputFilter on every bind.
        etPrice.setFilters(new InputFilter[]{new CashierInputFilter()});
        if (etPrice.getTag() instanceof TextWatcher) {
            etPrice.removeTextChangedListener((TextWatcher) etPrice.getTag());
        }
        // Follows the same focus scheme as the quantity field; on focus loss, an empty field shows
        // the stored price, or stays blank when that price is 0 or less.
        etPrice.setOnFocusChangeListener((v, hasFocus) -> {
            String text = String.valueOf(etPrice.getText());
            UILog.d("焦点 ->" + (hasFocus ? "有" : "无") + "  text：" + text);
            if (hasFocus) {
                etPrice.setText("");
                TextWatcher textWatcher = mTextWatcherPrice(item, ivWarning);
                etPrice.addTextChangedListener(textWatcher);
                etPrice.setTag(textWatcher);
            } else {
                if (etPrice.getTag() instanceof TextWatcher) {
                    etPrice.removeTextChangedListener((TextWatcher) etPrice.getTag());
                }
                if (text.length() == 0) {
                    etPrice.setText(item.update_after_price > 0 ? AppHelper.dividePrice(item.update_after_price) : "");
                }
            }
        });
        // A price of 0 or less is shown as an empty field rather than as a zero amount.
        etPrice.setText(item.update_after_price > 0 ? AppHelper.dividePrice(item.update_after_price) : "");

        if (!isFromScan) {
            //拿货标签
            List<OrderLabel> labels = (item.order_type == 0 ? markTakeArr : markReturnArr);
            // A new tag adapter is built on each bind and replaces the layout's previous one.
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
        }

        // Lowers the quantity by one and clamps it at zero, so 3 becomes 2 and 0 stays 0. The bean
        // is updated before the field text, so a watcher attached while focused sees the same
        // value.
        holder.click(R.id.v_reduce_num, view -> {//-数量
            int num = item.update_after_num - 1;
            if (num < 0) {
                num = 0;
            }
            item.setUpdate_after_num(num);
            etNum.setText(String.valueOf(num));
            etNum.setSelection(etNum.length());
            if (mCallback != null) {
                mCallback.onReduceNum();
            }

        });

        // Subtracts 100 from the stored integer price and clamps at zero, so 250 becomes 150 and
        // 50 becomes 0. The field shows the clamped value formatted by AppHelper.dividePrice, and
        // the warning is rechecked only for items with a positive take_price.
        holder.click(R.id.v_reduce_price, view -> {//-单价
            int value = item.update_after_price - 100;
            item.setUpdate_after_price(Math.max(value, 0));
            etPrice.setText(AppHelper.dividePrice(Math.max(value, 0)));
            etPrice.setSelection(etPrice.length());
            if (item.take_price > 0) {
                showWarning(ivWarning, item.update_after_price, item.min_price);
            }
        });

        // Builds the popup text from customer_price. Equal beans collapse in the HashSet,
        // customers sharing a price are joined with "、" under that price, prices are sorted
        // ascending, and prices of 0 or less are skipped. For entries (500, A), (300, B) and (500,
        // C), the text lists 300 with B and then 500 with A and C, each price formatted by
        // AppHelper.dividePrice. The order of names within one price follows HashSet iteration.
        holder.getView(R.id.iv_warning).setOnClickListener(v -> {
            Set<CustomerPriceBean> customerPrices = new HashSet<>(item.customer_price);
            Log.d("=============1111111111", customerPrices.toString());
            Map<Integer, String> users = new HashMap<>();
            for (CustomerPriceBean customerPriceBean : customerPrices) {
                if (!users.containsKey(customerPriceBean.price)) {
                    users.put(customerPriceBean.price, customerPriceBean.customer_name);
                } else {
                    String values = String.format("%s、%s", users.get(customerPriceBean.price), customerPriceBean.customer_name);
                    users.put(customerPriceBean.price, values);
                }
            }
            Set<Map.Entry<Integer, String>> entrySet = users.entrySet();
            List<Integer> items = new ArrayList<>();
            for (Map.Entry<Integer, String> entry : entrySet) {
                items.add(entry.getKey());
            }
            Collections.sort(items);
            Log.d("=============2222222222", items.toString());
            StringBuilder builder = new StringBuilder("结算价:");
            for (Integer intValue : items) {
                if (intValue > 0) {
                    builder.append("￥");
                    builder.append(AppHelper.dividePrice(intValue));
                    builder.append("(");
                    builder.append(users.get(intValue));
                    builder.append(")");
                    builder.append("    ");
                }
            }
            Log.d("=============3333333333", builder.toString());
            onParityPricePop(v, builder.toString());
        });
    }


    /**
     * With minPrice 1000, a price of 1200 shows the icon, while 1000 or less hides it; a minPrice
     * of 0 hides it for any price.
     */
    private void showWarning(ImageView ivWarning, int updateAfterPrice, int minPrice) {
        //有最低价且修改后价格高于最低价时显示警告
        ivWarning.setVisibility((minPrice != 0 && updateAfterPrice > minPrice) ? View.VISIBLE : View.INVISIBLE);
    }

    //数量输入框
    private TextWatcher mTextWatcherNum(SkusBean item) {
        // Bound to one bean and attached only while its field is focused. Empty text sets the
        // quantity to 0, and text that RegexUtils.isInteger accepts is parsed and stored; any
        // other text leaves the previous quantity in place. Both accepted cases notify the
        // callback.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s)) {
                    item.setUpdate_after_num(0);
                    if (mCallback != null) {
                        mCallback.onReduceNum();
                    }

                    return;
                }
                if (RegexUtils.isInteger(s)) {
                    int value = Integer.parseInt(s.toString());
                    item.setUpdate_after_num(value);
                    if (mCallback != null) {
                        mCallback.onReduceNum();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    //单价输入框
    private TextWatcher mTextWatcherPrice(SkusBean item, ImageView ivWarning) {
        // Empty text stores 0 and hides the warning. Any other text is converted by
        // AppHelper.multiplyPrice into the stored integer price, and the warning is rechecked only
        // when take_price is positive.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s)) {
                    item.setUpdate_after_price(0);
                    ivWarning.setVisibility(View.INVISIBLE);
                    return;
                }
                int value = AppHelper.multiplyPrice(s.toString());
                item.setUpdate_after_price(value);
                if (item.take_price > 0) {
                    showWarning(ivWarning, item.update_after_price, item.min_price);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * Renders each OrderLabel's name in the tv_tag view of the order_item_text2 layout.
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
     * Reads JSON arrays of OrderLabel from the default MMKV instance under "take_label" and
     * "return_label". A missing or empty string, or JSON that parses to null, leaves that list
     * empty rather than null.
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
     * Both getters return the live lists used by the rows, so changes made through them, including
     * to isCheck, show up on the next bind.
     */
    public List<OrderLabel> getMarkTakeArr() {
        return markTakeArr;
    }

    public List<OrderLabel> getMarkReturnArr() {
        return markReturnArr;
    }

    /**
     * Creates a fresh popup on each tap and shows it anchored to the tapped icon; the price text
     * is filled in after the popup is shown.
     */
    private void onParityPricePop(View view, String value) {
        mParityPop = new EasyPopup(XUI.getContext())
                .setContentView(R.layout.order_pop_parity_price)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        mParityPop.setOnDismissListener(() -> {
            mParityPop = null;
        });
        mParityPop.showAtAnchorView(view, 2, 4, 0, -20);
        TextView customer_price = mParityPop.getView(R.id.tv_customer_price);
        customer_price.setText(value);
    }


}
