/*
 * Shows finished orders in a RecyclerView and reloads them through the presenter whenever the
 * filters change. initView creates the adapter once and attaches it, and the presenter's
 * getFinishOrderList fills it using the filter map mParams. While the fragment is started, it
 * listens on the default EventBus. A Finish event opens a screening dialog wired back to the
 * presenter, while Type and Search events edit mParams and reload the list. Each row opens the
 * order details screen for its id.
 */
package com.obsalia.nahuobao.component.orderhistory.finish

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dbvips.lib.tools.utils.ActivityUtils
import com.dbvips.lib.tools.utils.StringUtils
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulFragment
import com.obsalia.nahuobao.basic.IBaseView
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.nahuobao.component.orderdetails.OrderDetailsActivity
import com.obsalia.nahuobao.databinding.OrderFragmentFinishBinding
import com.obsalia.repobase.event.MessageEvent
import com.obsalia.repobean.bean.order.OrderFinishedBean
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder
import com.xuexiang.xui.utils.WidgetUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

class OrderFinishFragment : IBaseMulFragment<OrderFinishMulPresenter,OrderFragmentFinishBinding>(), IBaseView {

    var mAdapter: BaseRecyclerAdapter<OrderFinishedBean>? = null
    override fun initListener() {
    }

    companion object {
        fun newInstance(): OrderFinishFragment {
            return OrderFinishFragment()
        }
    }

    override fun initView() {
        this.mAdapter = getAdapter()
        WidgetUtils.initRecyclerView(viewBinder().recyclerView, 20, 0)
        viewBinder().recyclerView.adapter = this.mAdapter
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.order_fragment_finish
    }
    
    /**
     * Registration here is paired with the unregister in onStop, so the three handlers only run
     * while the fragment is started. The pairing also keeps the same subscriber from being
     * registered twice.
     */
    override fun onStart() {
        super.onStart()
        //注册
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent.Finish) {
        // The dialog starts from fixed type and is_take values plus the event's order type. It
        // reports the user's choices back to the presenter, which is set as its screen listener.
        val map: MutableMap<String, String> = HashMap()
        map["type"] = "2"
        map["is_take"] = "2"
        map["order_type"] = event.order_type
        mPresenter.orderScreen = OrderFinishDialog(context, map)
        mPresenter.orderScreen!!.setOnDismissListener { mPresenter.orderScreen }
        mPresenter.orderScreen!!.setScreenListener(mPresenter)
        mPresenter.orderScreen!!.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent.Type) {

        // The old order_type is removed first, so a value of -1 leaves the list unfiltered by
        // order type instead of keeping the previous filter.
        mPresenter.mParams.remove("order_type")
        if (event.value.toInt() != -1) {
            mPresenter.mParams["order_type"] = event.value
        }
        mPresenter.getFinishOrderList(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent.Search) {
        // Empty search text removes search_key rather than sending an empty key. In both cases the
        // list reloads with the updated parameters.
        if (!StringUtils.isEmpty(event.value)) {
            mPresenter.mParams["search_key"] = event.value
        } else {
            mPresenter.mParams.remove("search_key")
        }
        mPresenter.getFinishOrderList(true)
    }

    override fun onStop() {
        super.onStop()
        //取消注册
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called by OrderHistoryActivity whenever its tab is selected.
     */
    fun loadList() {
        // Uses the same presenter call as the event handlers, so it applies whatever filters
        // mParams currently holds.
        mPresenter.getFinishOrderList(true)
    }

    private  fun getAdapter(): BaseRecyclerAdapter<OrderFinishedBean> {
        // The adapter is built only on the first call. Later calls return the same instance.
        if (null == this.mAdapter) {
            this.mAdapter = object : BaseRecyclerAdapter<OrderFinishedBean>() {
                override fun getItemLayoutId(viewType: Int): Int {
                    return R.layout.order_item_finish
                }

                override fun bindData(holder: RecyclerViewHolder, position: Int, item: OrderFinishedBean) {
                    // 拿4件 退3件
                    val builder = StringBuilder()
                    // The take and return summaries are appended only when their goods count is
                    // positive. When both are positive, they are joined with nothing between them.
                    // When neither is, the goods-info text is empty.
                    if (item.take_goods > 0) {
                        // For example, take_goods 2 and take_num 4 fill the first two
                        // placeholders, followed by take_amount as formatted by
                        // AppHelper.dividePrice.
                        builder.append(String.format("拿 %s款 %s件 ¥%s", item.take_goods, item.take_num, AppHelper.dividePrice(item.take_amount)))
                    }
                    if (item.return_goods > 0) {
                        builder.append(String.format("退 %s款 %s件 ¥%s", item.return_goods, item.return_num, AppHelper.dividePrice(item.return_amount)))
                    }

                    holder.image(R.id.iv_logo, AppHelper.getPayImage(item.paytype))
                    holder.text(R.id.tv_name, AppHelper.titleFinishedOrderType(item.order_type))
                    // 订单金额
                    holder.text(R.id.tv_amount, String.format("￥%s", AppHelper.dividePrice(item.act_amount)))

                    // The amount's color is keyed on order_type, the same value that chooses the
                    // title text.
                    holder.textColorId(R.id.tv_amount, AppHelper.getTextRes(item.order_type))
                    // 商品信息
                    holder.text(R.id.tv_goods_info, builder.toString())
                    // 店名信息 支付时间
                    holder.text(R.id.tv_shop_info, String.format("%s   %s", item.getShop_name_str(), item.pay_time))
                    // 备注
                    holder.text(R.id.tv_remark_info, String.format("备注：%s", item.remark))

                    // 订单点击
                    holder.itemView.setOnClickListener{
                        val intent = Intent(context, OrderDetailsActivity::class.java)
                        // The click listener is set again on every bind, so a recycled row opens
                        // the order it currently shows, passed as the order_id extra.
                        intent.putExtra("order_id", item.id)
                        ActivityUtils.startActivity(intent)
                    }
                }
            }
        }
        return this.mAdapter!!
    }
}
