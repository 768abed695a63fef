/*
 * Binds each shop row and expands or collapses its goods on click. Binding decides whether now
 * falls inside the shop's hours, sums take and return amounts over all SKUs, and stamps shop_id
 * and that flag onto every goods and SKU bean for the child providers. The checkbox toggles
 * directly in hours, but out of hours checking needs dialog confirmation.
 */
package com.obsalia.nahuobao.main.order.tree.provider;

import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dbvips.lib.tools.utils.TimeUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.dialog.CustomDialog;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.main.order.tree.NodeTreeAdapter;
import com.obsalia.repobean.bean.order.GoodsBean;
import com.obsalia.repobean.bean.order.ShopBean;
import com.obsalia.repobean.bean.order.SkusBean;

import java.util.List;

public class ShopProvider extends BaseNodeProvider {


    private NodeTreeAdapter.OnNodeTreeListener mTreeListener;

    /**
     * This flag only sets the scan icon's visibility, and the icon's click handler is attached
     * either way.
     */
    private boolean isShowScan;

    public ShopProvider(NodeTreeAdapter.OnNodeTreeListener listener,boolean isShowScan) {
        this.mTreeListener = listener;
        this.isShowScan = isShowScan;

    }


    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_expand_item_shop;
    }

    /**
     * The last argument is the parent's refresh payload, which reaches the empty payload convert
     * below, so this row is not rebound.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position, true, true, 110);
    }


    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        ShopBean shopBean = (ShopBean) data;
        // Today's date in AppHelper.DATE_FORMAT format is prefixed to start_time and end_time, so both
        // parse as moments of the current day.
        String timeMilli = TimeUtils.millis2String(System.currentTimeMillis(),AppHelper.DATE_FORMAT);
        String startMilliTime = String.format("%s %s",timeMilli,shopBean.start_time);
        String endMilliTime = String.format("%s %s",timeMilli,shopBean.end_time);
        long currentMilli = System.currentTimeMillis();
        long startMilli = TimeUtils.string2Millis(startMilliTime);
        long endMilli = TimeUtils.string2Millis(endMilliTime);
        // Both bounds are exclusive, so exactly start or end counts as out of hours, and hours
        // whose end is earlier than their start never match.
        boolean currentPeroid = currentMilli > startMilli && currentMilli < endMilli;
        if (currentPeroid) {
            holder.setBackgroundResource(R.id.rl_shop_item, R.drawable.basic_background_07);
        } else {
            holder.setBackgroundResource(R.id.rl_shop_item, R.drawable.basic_background_24);
        }

        int take_money = 0;
        int rtn_money = 0;

        // Each SKU adds take_price times origin_num to the return total when order_type is
        // positive and to the take total otherwise. For example, 1500 times 2 adds 3000. The
        // counts shown below come from the shop bean, not from this loop.
        for (GoodsBean goodsBean : shopBean.orders) {

            for (int i = 0; i < goodsBean.skus.size(); i++) {
                SkusBean skusBean = goodsBean.skus.get(i);
                if (skusBean.order_type > 0) {
                    rtn_money += skusBean.take_price * skusBean.origin_num;
                } else {
                    take_money += skusBean.take_price * skusBean.origin_num;
                }
                // GoodProvider's check logic reads the shop_id and isInPeroid set here.
                skusBean.setShop_id(shopBean.shop_id);
                skusBean.setInPeroid(currentPeroid);
            }
            goodsBean.setShop_id(shopBean.shop_id);
            goodsBean.setInPeroid(currentPeroid);
        }

        holder.setText(R.id.tv_shop_name, shopBean.shop_name);
        holder.setText(R.id.tv_shop_code, shopBean.shop_code);
        holder.setText(R.id.tv_take, String.format("拿：%s款  %s件  ￥%s", shopBean.take_goods, shopBean.take_num, AppHelper.dividePrice(take_money)));
        holder.setText(R.id.tv_return, String.format("退：%s款  %s件  ￥%s", shopBean.return_goods, shopBean.return_num, AppHelper.dividePrice(rtn_money)));

        holder.getView(R.id.iv_make_call).setOnClickListener(view -> AppHelper.callPhone(getContext(), shopBean.phone));
        holder.getView(R.id.iv_make_scan).setVisibility(isShowScan ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_make_scan).setOnClickListener(view -> {
            if(mTreeListener!= null){
                mTreeListener.onUpdatePriceAndNumScan(shopBean);
            }
        });

        //点击拿货
        CheckedTextView shopCheckView = holder.getView(R.id.ctv_check);
        shopCheckView.setChecked(shopBean.isCheckGoodsAndSkuAll());

        holder.setText(R.id.tv_edit_shop_date, String.format("%s-%s", shopBean.getStart_time(), shopBean.getEnd_time()));
        holder.getView(R.id.tv_edit_shop_date).setOnClickListener(view -> {
            if(mTreeListener!= null){
                mTreeListener.onUpdateWorkHours(shopBean.shop_id);
            }
        });

        shopCheckView.setOnClickListener(v -> {
            if (mTreeListener != null) {
                // Out of hours, only checking goes through the tip dialog, and unchecking is
                // applied at once.
                if (currentPeroid) {
                    shopCheckView.toggle();
                    shopBean.setCheck(shopCheckView.isChecked());
                    mTreeListener.onNodeShop(shopBean, shopCheckView.isChecked());
                } else {
                    //非该档口的营业时间
                    if (!shopCheckView.isChecked()) {
                        //营业情况外
                        showShopBusinessHoursTip(shopBean,shopCheckView);
                    } else {
                        shopCheckView.toggle();
                        shopBean.setCheck(shopCheckView.isChecked());
                        mTreeListener.onNodeShop(shopBean, shopCheckView.isChecked());
                    }
                }

            }
        });
        // This runs after the in-hours branch, so the row keeps this drawable whatever
        // currentPeroid was.
        holder.setBackgroundResource(R.id.rl_shop_item,R.drawable.basic_background_07);
        // Because this hides the hours label, this row reaches onUpdateWorkHours only through the
        // tip dialog.
        holder.getView(R.id.tv_edit_shop_date).setVisibility(View.GONE);
    }

    /**
     * Declining keeps the box unchecked and requests an hours edit, while confirming toggles the
     * box, stores the flag and calls onNodeShop.
     */
    private void showShopBusinessHoursTip(ShopBean shopBean,CheckedTextView checkedTextView) {
        new CustomDialog.Builder(getContext())
                .title("提示")
                .content("非该档口的营业时间！")
                .negativeText("修改时间后拿货")
                .positiveText("继续拿货")
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                    mTreeListener.onUpdateWorkHours(shopBean.shop_id);
                }).onPositive((dialog, which) -> {
            dialog.dismiss();
            checkedTextView.toggle();
            shopBean.setCheck(checkedTextView.isChecked());
            mTreeListener.onNodeShop(shopBean, checkedTextView.isChecked());
        }).show();
    }


    /**
     * Payload refreshes, such as the one from onClick, leave the row as bound.
     */
    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {

    }
}
