/*
 * Shows the stable-order list with a summary bar of take and return totals, and swaps that bar for
 * a live selection total when SKUs are checked. List data and paging come from
 * OrderStableMulPresenter. This fragment mostly reacts to EventBus messages, registered in
 * onCreate and unregistered in onDestroy. The filter, type, search and refresh events each edit
 * the presenter's mParams and then reload from the first page through getWaitOrderList(true).
 * showOrderInfo fills the summary bar from a loaded OrdersListBean, and selectGoodsCount
 * recomputes the selection total from the adapter's check state.
 */
package com.obsalia.nahuobao.component.orderhistory.stable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dbvips.lib.tools.utils.StringUtils
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulFragment
import com.obsalia.nahuobao.basic.IBaseView
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.nahuobao.databinding.OrderFragmentStableBinding
import com.obsalia.nahuobao.main.order.dialog.OrderScreenDialog
import com.obsalia.repobase.event.MessageEvent
import com.obsalia.repobean.bean.order.OrdersListBean
import com.obsalia.repobean.bean.order.ShopBean
import com.zzhoujay.richtext.RichText
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderStableFragment : IBaseMulFragment<OrderStableMulPresenter, OrderFragmentStableBinding>(),
    IBaseView {
    override fun initView() {

    }

    companion object {
        fun newInstance(): OrderStableFragment {
            return OrderStableFragment()
        }
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.order_fragment_stable
    }

    override fun initListener() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribers receive events on the main thread, so they can touch views and the presenter
        // directly.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent.Stable) {
        //筛选框
        val extras: MutableMap<String, String> = HashMap()
        // The dialog gets fixed type 2 and is_take 1 plus the event's order type; the presenter is
        // set as its screen listener, so confirmed filters go to the presenter.
        extras["type"] = "2"
        extras["is_take"] = "1"
        extras["order_type"] = event.order_type
        mPresenter.orderScreen = OrderScreenDialog(context, extras)
        mPresenter.orderScreen!!.setOnDismissListener {
            mPresenter.orderScreen
        }
        mPresenter.orderScreen!!.setScreenListener(mPresenter)
        mPresenter.orderScreen!!.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent.Type) {
        // order_type is cleared first, so a value of -1 leaves the list unfiltered by type; the
        // value must parse as an Int, or toInt throws NumberFormatException.
        mPresenter.mParams.remove("order_type")
        if (event.value.toInt() != -1)
            mPresenter.mParams["order_type"] = event.value
        //刷新页面
        mPresenter.getWaitOrderList(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent.Search) {
//        搜索
        if (!StringUtils.isEmpty(event.value)) {
            // An empty search string removes search_key instead of sending an empty filter.
            mPresenter.mParams["search_key"] = event.value
        } else {
            mPresenter.mParams.remove("search_key")
        }
        //刷新页面
        mPresenter.getWaitOrderList(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent.Refresh) {
        mPresenter.getWaitOrderList(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * 显示页面显示信息
     */
    fun showOrderInfo(bean: OrdersListBean) {
        // Each total is rendered as HTML so that only the number is coloured: orange for take
        // counts, blue for return counts.
        RichText.fromHtml(
            "总拿货数：<font color=\"#FF6F00\">" + bean.take_origin_num + "</font>"
        ).bind(this).into(viewBinder().tvTakeOriginNum);
        RichText.fromHtml(
            "总缺货数：<font color=\"#FF6F00\">" + bean.take_loss_num + "</font>"
        ).bind(this).into(viewBinder().tvTakeLossNum);
        RichText.fromHtml(
            "总退货数：<font color=\"#5F97F1\">" + bean.return_origin_num + "</font>"
        ).bind(this).into(viewBinder().tvReturnOriginNum);
        RichText.fromHtml(
            "退货失败：<font color=\"#5F97F1\">" + bean.return_loss_num + "</font>"
        ).bind(this).into(viewBinder().tvReturnLossNum);
        // Hides the selection text and shows the summary bar, the same state selectGoodsCount
        // restores when nothing is checked.
        viewBinder().tvSelectCount.visibility = View.INVISIBLE
        viewBinder().ltCount.visibility = View.VISIBLE

    }

    /**
     * 选择商品，显示拿货-退货数量和金额
     */
    fun selectGoodsCount() {
        // Kinds are counted as distinct item_no values, so several checked SKUs of one item count
        // as one kind.
        var takeKinds: MutableSet<String> = LinkedHashSet()//拿货种类
        var takeCount = 0//拿货数量
        var takeAmount = 0//拿货金额
        var returnKinds: MutableSet<String> = LinkedHashSet()//退货种类
        var returnCount = 0
        var returnAmount = 0

        // Only ShopBean rows are scanned, and the inner it is each SKU. Checked SKUs with
        // order_type 0 go to take totals and those with 1 go to return totals; any other type is
        // ignored.
        for (item in mPresenter.mAdapter!!.data) {
            if (item is ShopBean) {
                item.orders.forEach {
                    it.skus.forEach {
                        if (it.isCheck) {
                            if (it.order_type == 0) {
                                takeKinds.add(it.item_no)
                                // A SKU with take_num 0 or less still adds its kind but nothing to
                                // count or amount. Example: two checked take SKUs of one item_no
                                // with take_num 2 and 1 at take_price 1500 give 1 kind, 3 pieces
                                // and 4500, which AppHelper.dividePrice then formats.
                                if (it.take_num > 0) {
                                    takeCount += it.take_num
                                    takeAmount += (it.take_num * it.take_price)
                                }
                            } else if (it.order_type == 1) {
                                returnKinds.add(it.item_no)
                                if (it.take_num > 0) {
                                    returnCount += it.take_num
                                    returnAmount += (it.take_num * it.take_price)
                                }
                            }
                        }
                    }
                }
            }
        }


        if (takeKinds.isEmpty() && returnKinds.isEmpty()) {
            viewBinder().tvSelectCount.visibility = View.INVISIBLE
            viewBinder().ltCount.visibility = View.VISIBLE
        } else {
            val str = StringBuilder()
            str.append("已选：")
            if (!takeKinds.isEmpty()) {
                str.append("拿货<font color=\"#FF6F00\">" + takeKinds.size + "</font>款")
                str.append("<font color=\"#FF6F00\">" + takeCount + "</font>件")
                str.append("<font color=\"#FF6F00\">¥" + AppHelper.dividePrice(takeAmount) + "</font>")
                // Non-breaking spaces separate the take part from the return part when both are
                // shown.
                str.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;")
            }
            if (!returnKinds.isEmpty()) {
                str.append("退货<font color=\"#5F97F1\">" + returnKinds.size + "</font>款")
                str.append("<font color=\"#5F97F1\">" + returnCount + "</font>件")
                str.append("<font color=\"#5F97F1\">¥" + AppHelper.dividePrice(returnAmount) + "</font>")
            }
            // The selection line replaces the summary bar only while at least one take or return
            // kind is selected.
            viewBinder().ltCount.visibility = View.INVISIBLE
            viewBinder().tvSelectCount.visibility = View.VISIBLE
            RichText.fromHtml(str.toString()).bind(this).into(viewBinder().tvSelectCount);
        }
    }
}
