/*
 * Binds a list of monthly bills, one row per BillMonthBean, each holding its own nested list of
 * that month's transactions. A row shows the month label and a formatted spending and income line.
 * For the nested list it builds a fresh inner adapter over bean.details. Inner rows are styled by
 * vouchertype. Types 1, 2, 5 and 6 show take and return counts and open OrderDetailsActivity with
 * the voucher id. Types 3 and 4 show an account balance and hide the right cell. Tapping a month
 * label calls back into the RevenueActivity passed to setOnItemClickListener.
 */
package com.obsalia.nahuobao.component.revenue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dbvips.lib.tools.utils.ActivityUtils;
import com.dbvips.lib.tools.utils.StringUtils;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.basic.utils.Payment;
import com.obsalia.nahuobao.component.orderdetails.OrderDetailsActivity;
import com.obsalia.repobean.bean.order.BillMonthBean;
import com.obsalia.repobean.bean.order.BillMonthDetailedBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.List;

/**. 交易流水
 * <p>
 * Description: 交易流水
 */
public class RevenueAdapter extends BaseRecyclerAdapter<BillMonthBean> {

    /**
     * Must be set through setOnItemClickListener before any month label is tapped, because the
     * click handler calls it without a null check.
     */
    RevenueActivity onListener = null;

    /**.绑定数据
     */
    @Override
    protected void bindData(final RecyclerViewHolder holder, final int pos, final BillMonthBean bean) {
        // Null amounts become "-" rather than going through dividePrice; with pay_amount null the
        // line reads "支出：¥-    收入：¥…", keeping the currency sign before the dash.
        String pay = bean.pay_amount != null ? AppHelper.dividePrice(bean.pay_amount) : "-";
        String receive = bean.income_amount != null ? AppHelper.dividePrice(bean.income_amount) : "-";
        holder.text(R.id.revenue_item_time, !StringUtils.isEmpty(bean.month) ? bean.month : "");
        holder.text(R.id.revenue_item_dis, String.format("支出：¥%s    收入：¥%s", pay, receive));
        // Every month label opens the same chooser; the row position and bean are not passed on.
        holder.click(R.id.revenue_item_time, v -> {
            onListener.showTimeChooser();
        });


        // 子集
        BaseRecyclerAdapter<BillMonthDetailedBean> itemAdapter = getItemAdapter(bean.details);
        // Each bind attaches a new inner adapter, so a recycled row's nested list is replaced by
        // this month's details, not reused.
        RecyclerView rvItem = holder.getView(R.id.recycler_item_view);
        WidgetUtils.initRecyclerView(rvItem);
        rvItem.setAdapter(itemAdapter);


    }


    /**.
     * 月账单流水
     */
    private BaseRecyclerAdapter<BillMonthDetailedBean> getItemAdapter(List<BillMonthDetailedBean> details) {
        // The inner adapter is given the details list as received from the bean.
        return new BaseRecyclerAdapter<BillMonthDetailedBean>(details) {

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.revenue_month_item;
            }

            @Override
            protected void bindData(final RecyclerViewHolder holder, final int pos, final BillMonthDetailedBean bean) {
                // The title comes from vouchertype and the icon from paytype, independently of the
                // switch below.
                holder.text(R.id.revenue_item_title, AppHelper.titleOrderType(bean.vouchertype));
                holder.image(R.id.imageView, Payment.payModel(bean.paytype).image);
                holder.text(R.id.revenue_item_time, bean.created_at);

                // 操作
                Intent intent = new Intent(holder.getContext(), OrderDetailsActivity.class).putExtra("order_id", bean.voucherid);
                // A recycled row may come from another case: clear its click and show its right cell
                // again before the case sets its own.
                holder.itemView.setOnClickListener(null);
                holder.getView(R.id.revenue_item_cell_right).setVisibility(View.VISIBLE);

                // Cases 1, 2, 5 and 6 attach the detail click. Cases 3 and 4 hide the right cell
                // instead. The amount color is color_ff2222 for 2, 3 and 6, color_333333 for 1, 4
                // and 5, and color_999999 for any other type.
                switch (bean.vouchertype ) {
                    case 1:
                        holder.text(R.id.revenue_item_num, String.format("件数：拿%s件    退：%s件", bean.take_num, bean.return_num));
                        holder.text(R.id.revenue_item_amount, AppHelper.dividePrice(bean.new_amount));
                        holder.textColorId(R.id.revenue_item_amount, R.color.color_333333);
                        holder.itemView.setOnClickListener(view -> ActivityUtils.startActivity(intent));
                        break;
                    case 2:
                        holder.text(R.id.revenue_item_num, String.format("件数：拿%s件    退：%s件", bean.take_num, bean.return_num));   // 退拿件数量
                        holder.text(R.id.revenue_item_amount, AppHelper.dividePrice(bean.new_amount));
                        holder.textColorId(R.id.revenue_item_amount, R.color.color_ff2222);
                        holder.itemView.setOnClickListener(view -> ActivityUtils.startActivity(intent));
                        break;
                    case 3:     // 账户余额
                        // With total_amount empty the text is just "账户余额："; otherwise it becomes
                        // "账户余额：¥ " followed by the divided amount.
                        holder.text(R.id.revenue_item_num, String.format("账户余额：%s", !StringUtils.isEmpty(bean.total_amount) ? String.format("¥ %s", AppHelper.dividePrice(bean.total_amount)) : ""));
                        holder.text(R.id.revenue_item_amount, AppHelper.dividePrice(bean.new_amount));
                        holder.textColorId(R.id.revenue_item_amount, R.color.color_ff2222);
                        // INVISIBLE keeps the cell's space, so the row layout does not shift
                        // relative to clickable rows.
                        holder.getView(R.id.revenue_item_cell_right).setVisibility(View.INVISIBLE);
                        break;
                    case 4:     // 账户余额
                        holder.text(R.id.revenue_item_num, String.format("账户余额：%s", !StringUtils.isEmpty(bean.total_amount) ? String.format("¥ %s", AppHelper.dividePrice(bean.total_amount)) : ""));
                        holder.text(R.id.revenue_item_amount, AppHelper.dividePrice(bean.new_amount));
                        holder.textColorId(R.id.revenue_item_amount, R.color.color_333333);
                        holder.getView(R.id.revenue_item_cell_right).setVisibility(View.INVISIBLE);
                        break;
                    case 5:
                        holder.text(R.id.revenue_item_num, String.format("件数：拿%s件    退：%s件", bean.take_num, bean.return_num));   // 退拿件数量
                        holder.text(R.id.revenue_item_amount, AppHelper.dividePrice(bean.new_amount));
                        holder.textColorId(R.id.revenue_item_amount, R.color.color_333333);
                        holder.itemView.setOnClickListener(view -> ActivityUtils.startActivity(intent));
                        break;
                    case 6:
                        holder.text(R.id.revenue_item_num, String.format("件数：拿%s件    退：%s件", bean.take_num, bean.return_num));   // 退拿件数量
                        holder.text(R.id.revenue_item_amount, AppHelper.dividePrice(bean.new_amount));
                        holder.textColorId(R.id.revenue_item_amount, R.color.color_ff2222);
                        holder.itemView.setOnClickListener(view -> ActivityUtils.startActivity(intent));
                        break;
                    default:
                        // The count text is blanked explicitly, because a recycled row may still
                        // hold counts from an earlier type.
                        holder.text(R.id.revenue_item_num,"");
                        holder.text(R.id.revenue_item_amount, AppHelper.dividePrice(bean.new_amount));
                        holder.textColorId(R.id.revenue_item_amount, R.color.color_999999);
                        break;
                }

            }


        };
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        // Layout for the outer month row, which contains the nested recycler_item_view.
        return R.layout.revenue_month;
    }


    /**.设置点击
     * @param onListener : onListener
     */
    public void setOnItemClickListener(RevenueActivity onListener) {
        // Despite its name, this listener is used only for the month-label tap that opens the time
        // chooser.
        this.onListener = onListener;
    }

}
