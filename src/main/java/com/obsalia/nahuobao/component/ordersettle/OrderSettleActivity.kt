/*
 * Shows the settlement screen for an order, built around one OrderSettParam taken from the intent.
 * The discount field and the grid of payment methods both write into that object, and the settle
 * button passes it to OrderSettleMulPresenter. After each change to the discount or the payment
 * method, updataPayAmount refreshes the payable and paid labels. initView must create the adapter
 * before any selection is made, because setSelectItem reads it.
 */
package com.obsalia.nahuobao.component.ordersettle

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.nahuobao.basic.utils.Payment
import com.obsalia.nahuobao.databinding.OrderActivitySettleBinding
import com.obsalia.repobean.bean.order.PaymentBean
import com.obsalia.repobean.bean.param.OrderSettParam
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder
import com.xuexiang.xui.logs.UILog
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

/**
 * 订单结算界面.
 */

class OrderSettleActivity : IBaseMulActivity<OrderSettleMulPresenter, OrderActivitySettleBinding>() {

    private var mAdapter: BaseRecyclerAdapter<PaymentBean>? = null
    /**
     * Shared with the presenter, which reads it on submit. initView replaces it with the object
     * passed in the intent.
     */
    var orderSettModel: OrderSettParam = OrderSettParam()

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun initTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("订单结算")
                .setLeftClickListener {
                    finish()
                }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.order_activity_settle
    }

    override fun initView() {
        // The intent must carry this extra as an OrderSettParam, since the non-null cast throws if
        // it is absent or of another type.
        orderSettModel = intent.getSerializableExtra("object_stable") as OrderSettParam
        viewBinder().tvNahuo.text = orderSettModel.takeDis
        viewBinder().tvTuihuo.text = orderSettModel.returnDis

        updataPayAmount()

        // Goes through the getter below, which builds the adapter on first access, so mAdapter is
        // non-null from here on for setSelectItem.
        mAdapter = adapter
        mAdapter!!.setOnItemClickListener { _, _, position -> setSelectItem(position) }
        WidgetUtils.initGridRecyclerView(viewBinder().recyclerView, 2, 12, 0)
        viewBinder().recyclerView.adapter = mAdapter
        viewBinder().butSett.setOnClickListener {
            mPresenter.takeOrdersFinish()
        }
        viewBinder().etDiscountPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty field or a lone decimal point cannot be parsed as a number, so both
                // count as no discount.
                if (s.isNotEmpty() && s.toString() != "."){
                    // Stores the typed yuan value in hundredths, rounded: "12.5" becomes 1250.
                    orderSettModel.discount_amount = Math.round(s.toString().toFloat()*100)
                }else{
                    orderSettModel.discount_amount = 0
                }
                updataPayAmount()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // Selecting the first method by default sets paytype to 1, so a freshly opened screen does
        // not submit with paytype 0.
        setSelectItem(0)
    }

    private fun updataPayAmount(){
        val amout = orderSettModel.getAmount()
        viewBinder().tvYingfu.text = String.format("¥%s",AppHelper.dividePrice(amout))
        viewBinder().tvYingfu.setTextColor(AppHelper.getTextResWithAmount(amout))

        // Paytype 6 comes from the fifth list item. For it the paid label is forced to zero in
        // orange instead of showing totalAmount.
        if (orderSettModel.paytype == 6){
            viewBinder().tvShifu.text = "¥0.00"
            viewBinder().tvShifu.setTextColor(Color.rgb(255,111,0))
        }else{
            val totalAmount = orderSettModel.totalAmount
            viewBinder().tvShifu.text = String.format("¥%s",AppHelper.dividePrice(totalAmount))
            viewBinder().tvShifu.setTextColor(AppHelper.getTextResWithAmount(totalAmount))
        }
    }

    override fun initListener() {

    }

    /**
     * Builds the adapter once, over the list from Payment.settPayments(). Each row shows the
     * item's logo, name and check flag.
     */
    private val adapter: BaseRecyclerAdapter<PaymentBean>
        get() {
            if (mAdapter == null) {
                mAdapter = object : BaseRecyclerAdapter<PaymentBean>(Payment.settPayments()) {
                    override fun bindData(holder: RecyclerViewHolder, position: Int, item: PaymentBean) {
                        holder.image(R.id.iv_logo, item.image)
                                .text(R.id.tv_name, item.name)
                                .checked(R.id.cb_check, item.check)
                    }

                    override fun getItemLayoutId(viewType: Int): Int {
                        return R.layout.order_item_pay
                    }
                }
            }
            return mAdapter as BaseRecyclerAdapter<PaymentBean>
        }

    private fun setSelectItem(position: Int) {
        // Checks only the tapped item and clears every other one, so exactly one method is
        // selected.
        for (i in 0 until mAdapter!!.data.size) {
            val bean = mAdapter!!.data[i]
            bean.setCheck(i == position)
            UILog.d("select=>${bean}position:$position")
        }

        // from the fourth item on, the paytype code skips 4
        if (position < 3) {
            // For example, position 2 gives paytype 3, position 3 gives 5 and position 4 gives 6.
            orderSettModel.paytype = position + 1
        } else {
            orderSettModel.paytype = position + 2
        }

        UILog.d("select paytype =>" + orderSettModel.paytype)
        updataPayAmount()
        // Rebinds every row so the checkboxes show the new check flags.
        mAdapter!!.notifyDataSetChanged()
    }
}
