/*
 * Shows one order's details in two lists: an info list of title and subtitle rows, and a
 * shop-and-goods tree list, with the first tab checked at start. OrderDetailsMulPresenter fills
 * both lists once the order loads. Its load callback uses mOrderInfoAdapter and mShopAdapter with
 * !!, so initView must have set both before a response arrives.
 */
package com.obsalia.nahuobao.component.orderdetails

import android.os.Bundle

import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.component.orderdetails.tree.DetailsNodeTreeAdapter
import com.obsalia.nahuobao.databinding.OrderActivityDetailsBinding
import com.obsalia.repobean.bean.ModelBean
import com.obsalia.repobean.bean.order.OrderDetailsBean
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

class OrderDetailsActivity : IBaseMulActivity<OrderDetailsMulPresenter, OrderActivityDetailsBinding>() {
    override fun initTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("订单详情")?.setLeftClickListener { finish() }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.order_activity_details
    }

    /**
     * Public so the presenter can refresh them; both stay null until initView runs.
     */
    var mOrderInfoAdapter: BaseRecyclerAdapter<ModelBean>? = null
    var mShopAdapter: DetailsNodeTreeAdapter? = null

    override fun initView() {
        mOrderInfoAdapter = getOrderInfoAdapter()
        WidgetUtils.initRecyclerView(viewBinder().recyclerInfoView, 0)
        // The info list does not scroll by itself.
        viewBinder().recyclerInfoView.isNestedScrollingEnabled = false
        viewBinder().recyclerInfoView.adapter = mOrderInfoAdapter

        mShopAdapter = DetailsNodeTreeAdapter()
        WidgetUtils.initRecyclerView(viewBinder().recyclerView, 0)
        viewBinder().recyclerView.adapter = mShopAdapter
        // The checked first tab matches the presenter's starting filter of -1, which shows every
        // shop.
        viewBinder().rbTab01.isChecked = true
    }

    private fun getOrderInfoAdapter(): BaseRecyclerAdapter<ModelBean>? {
        // The null check means repeated calls return the same adapter instead of building a new
        // one.
        if (mOrderInfoAdapter == null) {
            // These default rows show until the presenter calls refresh with the loaded order's
            // orderInfo().
            var list = OrderDetailsBean().defaultOrderInfo()
            mOrderInfoAdapter = object : BaseRecyclerAdapter<ModelBean>(list) {
                override fun bindData(holder: RecyclerViewHolder, position: Int, item: ModelBean?) {
                    item?.run {
                        holder.text(R.id.info_item_title, title)
                        holder.text(R.id.info_item_subtitle, describe)
                        // type 1 entries get the highlight color
                        if (type == 1) {
                            holder.textColorId(R.id.info_item_subtitle, R.color.color_ff6f00)
                        }
                    }
                }

                override fun getItemLayoutId(viewType: Int): Int {
                    return R.layout.order_activity_details_info
                }
            }
        }
        return mOrderInfoAdapter
    }

    /**
     * Tab click handlers are attached by the presenter, not here.
     */
    override fun initListener() {
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }
}
