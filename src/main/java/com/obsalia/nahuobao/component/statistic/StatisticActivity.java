/*
 * Shows a statistics screen: a view pager with two ranking pages, a radio group that mirrors the
 * pager's tabs, a time-range picker, and a block of take, return and payment totals. initView
 * builds the pages, passing this activity to each page fragment as its refresh listener.
 * initListener wires the radio buttons to the tab layout and forwards picked time ranges onto the
 * default EventBus. When a fragment calls onTabRefresh with a StatisticBean, orderInfo turns it
 * into the totals text.
 */
package com.obsalia.nahuobao.component.statistic;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.basic.IBaseDataActivity;
import com.obsalia.nahuobao.basic.utils.AppHelper;
import com.obsalia.nahuobao.databinding.StatisticActivityBinding;
import com.obsalia.repobase.event.MessageEvent;
import com.obsalia.repobean.bean.statistic.StatisticBean;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StatisticActivity extends IBaseDataActivity<StatisticActivityBinding> implements StatisticLIstFragment.OnRefreshListener {
    @Override
    public void initTitleBar(TitleBar mTitleBar) {
        mTitleBar.setTitle("数据统计")
                .setLeftClickListener(view -> finish());
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.statistic_activity;
    }

    @Override
    public void initView() {
        FragmentAdapter adapter = new FragmentAdapter<>(getSupportFragmentManager());
        // The second argument (0 or 1) tells the two pages apart, and the adding order fixes their
        // tab indexes, which the radio listener depends on.
        adapter.addFragment(StatisticLIstFragment.newInstance(this,0), "拿货排名");
        adapter.addFragment(StatisticLIstFragment.newInstance(this, 1), "退货排名");
        viewBinder().viewPager.setAdapter(adapter);
        // Builds the tabs from the adapter's page titles, so the tab layout ends up with the two
        // tabs that getTabAt(0) and getTabAt(1) later select.
        viewBinder().tabLayout.setupWithViewPager(viewBinder().viewPager);
    }

    @Override
    public void initListener() {
        // The radio button is checked before the change listener is attached below, so the
        // listener does not run for this initial state and the first button's background has to be
        // set by hand on the next line.
        viewBinder().rbTab01.setChecked(true);
        viewBinder().rbTab01.setBackgroundResource(R.drawable.basic_background_09);
        viewBinder().rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_tab01:
                    viewBinder().rbTab01.setBackgroundResource(R.drawable.basic_background_09);
                    viewBinder().rbTab02.setBackgroundResource(0);
                    // getTabAt returns null if the tabs do not exist, so this needs the two tabs
                    // that initView sets up.
                    viewBinder().tabLayout.getTabAt(0).select();
                    break;
                case R.id.rb_tab02:
                    // Passing 0 to setBackgroundResource removes the background, so only the
                    // checked button keeps its highlight.
                    viewBinder().rbTab01.setBackgroundResource(0);
                    viewBinder().rbTab02.setBackgroundResource(R.drawable.basic_background_10);
                    viewBinder().tabLayout.getTabAt(1).select();
                    break;
                default:
                    break;
            }
        });
        viewBinder().tvScreenTime.defaultToday();
        viewBinder().tvScreenTime.setOnItemClickListener((start, end) -> {
            UILog.d("时间筛选:" + start + " ~ " + end);
            // Only posts the range to any registered subscriber; this activity does not recompute
            // its own totals here.
            EventBus.getDefault().post(new MessageEvent.Time(start, end));
        });
    }

    @Override
    public void onTabRefresh(Fragment fragment, StatisticBean bean) {
        orderInfo(bean);
    }

    public void orderInfo(StatisticBean data) {
        // A null take_user is treated as an empty list, which leaves all six counters at 0.
        List<StatisticBean.OrderBean> order_list = data.take_user == null ? new ArrayList<>() : data.take_user;
        int takeMoney = 0;
        int takeNum = 0;
        int takeLackNum = 0;

        int returnMoney = 0;
        int returnNum = 0;
        int returnLackNum = 0;

        // order_type 0 is a take order, anything else a return order
        for (StatisticBean.OrderBean item : order_list) {
            if (item.order_type == 0) {
                // Values are assigned, not added, so when several entries share a type the last
                // one wins; e.g. [{type 0, amount 500, num 3}, {type 1, amount 200, num 1}] gives
                // take 500/3 and return 200/1.
                takeMoney = item.amount;
                takeNum = item.num;
                takeLackNum = item.stock_num;
                continue;
            }
            returnMoney = item.amount;
            returnNum = item.num;
            returnLackNum = item.stock_num;
        }

        viewBinder().tvTakeAmount.setText(String.format("%s\n拿货金额(元)", AppHelper.dividePrice(takeMoney)));
        viewBinder().tvTakeNum.setText(String.format("%s\n拿货数量(件)", takeNum));
        viewBinder().tvTakeStockNum.setText(String.format("%s\n缺货数量(件)", takeLackNum));

        viewBinder().tvReturnAmount.setText(String.format("%s\n退货金额(元)", AppHelper.dividePrice(returnMoney)));
        viewBinder().tvReturnNum.setText(String.format("%s\n退货数量(件)", returnNum));
        viewBinder().tvReturnStockNum.setText(String.format("%s\n退货失败(件)", returnLackNum));

        // payment is read with no null check, so the bean must always carry a payment object.
        viewBinder().tvWechat.setText(String.format("%s\n微信", AppHelper.dividePrice(data.payment.wechat)));
        viewBinder().tvAlipay.setText(String.format("%s\n支付宝", AppHelper.dividePrice(data.payment.alipay)));
        viewBinder().tvCash.setText(String.format("%s\n现金", AppHelper.dividePrice(data.payment.cash)));
        viewBinder().tvBank.setText(String.format("%s\n银行卡", AppHelper.dividePrice(data.payment.bank)));
    }

}
