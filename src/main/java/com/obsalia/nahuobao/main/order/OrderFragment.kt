/*
 * Shows the order summary for one order type. mParams holds the query parameters, and its
 * "order_type" entry decides which tab labels showOrderInfo rewrites. showOrderInfo then fills
 * four coloured totals from an OrdersListBean and posts a tab-count refresh event. The presenter
 * property is made public and passes straight through to the base class's field.
 */
package com.obsalia.nahuobao.main.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulFragment
import com.obsalia.nahuobao.basic.IBaseView
import com.obsalia.nahuobao.databinding.OrderFragmentBinding
import com.obsalia.repobase.event.MessageEvent
import com.obsalia.repobean.bean.order.OrdersListBean
import com.zzhoujay.richtext.RichText
import org.greenrobot.eventbus.EventBus

class OrderFragment : IBaseMulFragment<OrderMulPresenter, OrderFragmentBinding>(), IBaseView {
    companion object {
        fun newInstance(): OrderFragment {
            return OrderFragment()
        }
    }
    /**
     * A missing "order_type" key is read as "-1", which counts as "all orders".
     */
    public var mParams: MutableMap<String, String> = HashMap()
    override fun onResume() {
        super.onResume()
        // Clears focus so the search field is not still focused when the fragment comes back into
        // view.
        viewBinder().etSearch.clearFocus()
    }


    /**
     * The getter and setter both delegate to super, so only the base class stores the presenter.
     */
    public var mPresenter: OrderMulPresenter?
        get() = super.mPresenter
        set(value) {
            super.mPresenter = value
        }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.order_fragment
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    fun showOrderInfo(bean: OrdersListBean) {
        // Only the tabs for the current type are relabeled. For example, "1" with return_goods = 4
        // sets just rbTab03 to "待退件(4)". Any other value changes no tab, but the event and totals
        // below still run.
        when(mParams["order_type"] ?: "-1") {
            "0" -> viewBinder().rbTab02.text = String.format("待拿件(%s)",bean.take_goods)
            "1" -> viewBinder().rbTab03.text = String.format("待退件(%s)",bean.return_goods)
            "-1" -> {
                viewBinder().rbTab01.text = "全部"
                viewBinder().rbTab02.text = String.format("待拿件(%s)",bean.take_goods)
                viewBinder().rbTab03.text = String.format("待退件(%s)",bean.return_goods)
            }
        }
        // MainMulPresenter fetches the pending-order count for the Orders tab title again.
        EventBus.getDefault().post(MessageEvent.refreshTabNum())
        // Each number is wrapped in a font colour tag. bind(this) links the rendering to this
        // fragment.
        RichText.fromHtml("总拿货数：<font color=\"#FF6F00\">${bean.take_origin_num}</font>").bind(this).into(viewBinder().tvTakeOriginNum)
        RichText.fromHtml("总缺货数：<font color=\"#FF6F00\">${bean.take_loss_num}</font>").bind(this).into(viewBinder().tvTakeLossNum)
        RichText.fromHtml("总退货数：<font color=\"#5F97F1\">${bean.return_origin_num}</font>").bind(this).into(viewBinder().tvReturnOriginNum)
        RichText.fromHtml("退货失败：<font color=\"#5F97F1\">${bean.return_loss_num}</font>").bind(this).into(viewBinder().tvReturnLossNum)
        // INVISIBLE hides the selection count but keeps its space in the layout, so the totals row
        // shown next does not shift.
        viewBinder().tvSelectCount.visibility = View.INVISIBLE
        viewBinder().ltCount.visibility = View.VISIBLE
    }
}
