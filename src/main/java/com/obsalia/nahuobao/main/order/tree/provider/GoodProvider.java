/*
 * Binds each goods row in the order tree: the item number as a checkable label, a picture link and
 * a settlement price range built from the goods' SKUs. The check logic reads isInPeroid and
 * shop_id, which ShopProvider.convert writes onto every goods bean of its shop. Outside business
 * hours, checking needs confirmation in a tip dialog, while unchecking happens at once. Each
 * confirmed change stores the bean's check flag before calling onNodeGoods.
 */
package com.obsalia.nahuobao.main.order.tree.provider;

import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dbvips.lib.tools.utils.StringUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.dialog.CustomDialog;
import com.obsalia.nahuobao.basic.dialog.PictureDialog;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.main.order.tree.NodeTreeAdapter;
import com.obsalia.repobean.bean.order.CustomerPriceBean;
import com.obsalia.repobean.bean.order.GoodsBean;
import com.obsalia.repobean.bean.order.SkusBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodProvider extends BaseNodeProvider {

    /**
     * When this is null, clicks on the label do nothing, so the dialog callbacks, reachable only
     * from that click, can call it without a check.
     */
    private NodeTreeAdapter.OnNodeTreeListener mTreeListener;

    public GoodProvider(NodeTreeAdapter.OnNodeTreeListener l) {
        this.mTreeListener = l;
    }


    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_expand_item_goods;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        GoodsBean goodsBean = (GoodsBean) data;
        holder.setText(R.id.tv_item_no, String.format("货号:%s", goodsBean.item_no));
        holder.setTextColorRes(R.id.tv_look_picture, AppHelper.getTextRes(goodsBean.order_type));
        holder.getView(R.id.tv_look_picture).setOnClickListener(v -> {
            showPictureDialog(goodsBean.pic_url);
        });
        CheckedTextView v = holder.getView(R.id.tv_item_no);
        // The checked state is read again from isCheckSkuAll on every bind.
        v.setChecked(goodsBean.isCheckSkuAll());
        v.setOnClickListener(view -> {
            if (mTreeListener != null) {
                if (goodsBean.isInPeroid) {
                    v.toggle();
                    goodsBean.setCheck(v.isChecked());
                    mTreeListener.onNodeGoods(goodsBean, v.isChecked());
                } else {
                    // Out of hours, an unchecked label means the user is checking it, so the
                    // dialog decides; an already checked label is unchecked straight away.
                    if (!v.isChecked()) {
                        //提示不在营业内
                        showShopBusinessHoursTip(goodsBean, v);
                    } else {
                        v.toggle();
                        goodsBean.setCheck(v.isChecked());
                        mTreeListener.onNodeGoods(goodsBean, v.isChecked());
                    }
                }

            }

        });
        String s = packageIntervalPrice(goodsBean);
        // An empty range hides the view, although its prefix text is still written.
        holder.getView(R.id.tv_interval_price).setVisibility(StringUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_interval_price, "结算价:" + s);
    }

    private void showPictureDialog(String pic) {
        PictureDialog dialog = new PictureDialog(getContext());
        dialog.setOnDismissListener(dialog1 -> {

        });
        dialog.setPic_url(pic);
        dialog.showDialog();
    }


    /**
     * Collects every positive customer price across all SKUs, skipping zero or negative ones, and
     * returns an empty string when none remain. For example, prices 800, 1200 and 1200 give min
     * 800 and max 1200, so both go through dividePrice and are joined by a dash with a ￥ before
     * each. When min equals max, the single value goes through dividePrice with no ￥.
     */
    private String packageIntervalPrice(GoodsBean goodsBean) {
        List<Integer> list = new ArrayList<>();
        for (SkusBean skusBean : goodsBean.skus) {
            for (CustomerPriceBean customerPriceBean : skusBean.customer_price) {
                if (customerPriceBean.price > 0) {
                    list.add(customerPriceBean.price);
                }
            }
        }
        if (list.size() == 0) {
            return "";
        }
        int min = Collections.min(list);
        int max = Collections.max(list);
        if (min == max) {
            return AppHelper.dividePrice(min);
        } else {
            return String.format("￥%s-￥%s", AppHelper.dividePrice(min), AppHelper.dividePrice(max));
        }
    }

    /**
     * The negative button leaves the label unchanged and asks the listener to edit the shop's
     * hours, and only the positive button toggles, stores and reports the check.
     */
    private void showShopBusinessHoursTip(GoodsBean goodsBean, CheckedTextView checkedTextView) {
        new CustomDialog.Builder(getContext())
                .title("提示")
                .content("非该档口的营业时间！")
                .negativeText("修改时间后拿货")
                .positiveText("继续拿货")
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                    mTreeListener.onUpdateWorkHours(goodsBean.shop_id);
                }).onPositive((dialog, which) -> {
            dialog.dismiss();
            checkedTextView.toggle();
            goodsBean.setCheck(checkedTextView.isChecked());
            mTreeListener.onNodeGoods(goodsBean, checkedTextView.isChecked());
        }).show();
    }


}
