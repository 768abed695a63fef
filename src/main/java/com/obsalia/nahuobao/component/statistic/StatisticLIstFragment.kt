/*
 * Shows a ranked list of shops for one order_type and reloads it whenever a MessageEvent.Time
 * arrives. initView builds the adapter and issues today's range by calling the handler directly,
 * because the EventBus subscription only exists between onStart and onStop. Each event writes the
 * time range and order_type into the presenter's mParams and calls getStatisticList(true).
 * statisticSuccess hands a result on to the OnRefreshListener.
 */
package com.obsalia.nahuobao.component.statistic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dbvips.lib.tools.utils.StringUtils
import com.dbvips.lib.tools.utils.TimeUtils
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulFragment
import com.obsalia.nahuobao.basic.IBaseView
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.nahuobao.databinding.StatisticFragmentRankBinding
import com.obsalia.nahuobao.widget.MyTimeView
import com.obsalia.repobase.event.MessageEvent
import com.obsalia.repobean.bean.statistic.StatisticBean
import com.obsalia.repobean.bean.statistic.StatisticShopBean
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder
import com.xuexiang.xui.utils.WidgetUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StatisticLIstFragment : IBaseMulFragment<StatisticListMulPresenter, StatisticFragmentRankBinding>(), IBaseView {

    /**
     * Built once by getAdapter and reused if initView runs again.
     */
    var mAdapter: BaseRecyclerAdapter<StatisticShopBean>? = null

    /**
     * Set through newInstance, which also keeps it in the arguments for a fragment that the system
     * recreates; otherwise it stays 0.
     */
    private var order_type = 0
    private var mListener: OnRefreshListener? = null

    override fun initView() {
        // A fragment recreated by the system keeps only its arguments and its host: take the type
        // and the listener back from them.
        order_type = arguments?.getInt("order_type", order_type) ?: order_type
        if (mListener == null) mListener = activity as? OnRefreshListener
        mAdapter = getAdapter()
        WidgetUtils.initRecyclerView(viewBinder().recyclerView)
        viewBinder().recyclerView.adapter = mAdapter

        val todayStart = TimeUtils.getNowString(MyTimeView.sDateFormat)
        val todayEnd = TimeUtils.getNowString(MyTimeView.eDateFormat)
        onMessageEvent(MessageEvent.Time(todayStart, todayEnd))
    }

    /**
     * Each row shows its 1-based rank, so position 0 is displayed as 1, then the shop's name and
     * code, the quantity with the amount passed through AppHelper.dividePrice, and stock_num. The
     * item is assumed non-null.
     */
    private fun getAdapter(): BaseRecyclerAdapter<StatisticShopBean> {
        if (null == mAdapter) {
            mAdapter = object : BaseRecyclerAdapter<StatisticShopBean>() {
                override fun bindData(holder: RecyclerViewHolder, position: Int, item: StatisticShopBean?) {
                    holder.text(R.id.tv_index, String.format("%s", position + 1))
                    holder.text(R.id.tv_shop_name, String.format("档口：%s", item!!.shop_id.name))
                    holder.text(R.id.tv_shop_code, item.shop_id.shop_code)
                    holder.text(
                        R.id.tv_take_dis,
                        String.format("拿货数/金额：%s件 / %s元", item.num, AppHelper.dividePrice(item.amount))
                    )
                    holder.text(R.id.tv_return_dis, String.format("缺货数：%s件", item.stock_num))
                }

                override fun getItemLayoutId(viewType: Int): Int {
                    return R.layout.statistic_item_rank
                }
            }
        }
        return mAdapter!!
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so time events only arrive while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent.Time) {
        // An empty start or end time does not clear the key, so the value from the previous event
        // stays in mParams. order_type is written on each event, so every request carries this
        // fragment's type.
        if (!StringUtils.isEmpty(event.start_time)) {
            mPresenter.mParams["start_time"] = event.start_time!!
        }
        if (!StringUtils.isEmpty(event.end_time)) {
            mPresenter.mParams["end_time"] = event.end_time!!
        }
        mPresenter.mParams["order_type"] = order_type.toString()
        mPresenter.getStatisticList(true)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun statisticSuccess(data: StatisticBean?) {
        // A null result is not passed on. The listener is null when the fragment was not built
        // through newInstance and its host is no OnRefreshListener.
        if (null != data) {
            mListener?.onTabRefresh(this, data)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: OnRefreshListener, order_type: Int): StatisticLIstFragment {
            val fragment = StatisticLIstFragment()
            fragment.order_type = order_type
            fragment.mListener = listener
            fragment.arguments = Bundle().apply { putInt("order_type", order_type) }
            return fragment
        }
    }

    /**
     * Receives each non-null statistics result together with the fragment that passed it, so a
     * host with several of these fragments can tell them apart.
     */
    interface OnRefreshListener {
        fun onTabRefresh(fragment: Fragment, data: StatisticBean)
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.statistic_fragment_rank
    }

    override fun initListener() {
    }
}
