/*
 * Shows a scrolling list of shop correction records, each pairing a shop's old name, address and
 * phone with the new ones. The title bar's left button closes the screen. The list adapter is
 * built once and kept in mAdapter, which ErrorRecordMulPresenter fills through refresh and
 * loadMore. The presenter reads mAdapter with !!, so initView must have set it before any load
 * response arrives.
 */
package com.obsalia.nahuobao.component.errordetail

import android.os.Bundle
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.databinding.ErrorActivityRecordBinding
import com.obsalia.repobean.bean.shop.ShopHistoryBean
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

class ErrorRecordActivity : IBaseMulActivity<ErrorRecordMulPresenter, ErrorActivityRecordBinding>(){

    // 纠错记录列表适配器
    var mAdapter: BaseRecyclerAdapter<ShopHistoryBean>? = null


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.error_activity_record
    }

    override fun initTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("纠错记录").setLeftClickListener {
            finish()
        }
    }

    override fun initListener() {

    }

    override fun initView() {
        WidgetUtils.initRecyclerView(viewBinder().recyclerView, 12, 0)
        // getAdapter is called here, so the adapter exists from view setup onward.
        viewBinder().recyclerView.adapter = getAdapter()
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    private fun getAdapter() : BaseRecyclerAdapter<ShopHistoryBean>{
        // Building only when null keeps a single adapter instance, so later calls return the same
        // list the presenter has filled.
        if (mAdapter == null) {
            mAdapter = object : BaseRecyclerAdapter<ShopHistoryBean>() {
                override fun getItemLayoutId(viewType: Int): Int {
                    return R.layout.error_item_record
                }

                override fun bindData(
                    holder: RecyclerViewHolder?,
                    position: Int,
                    item: ShopHistoryBean?
                ) {
                    // Both holder and item are forced non-null, so a null row item throws here.
                    holder!!.text(R.id.tv_time, "纠错时间：${item!!.created_at}")
                    holder.text(R.id.tv_shop_name, getStr(item.old_parameter.shop_name))
                    // Market name, floor and number are joined by single spaces, and missing parts
                    // become empty strings. For example, "A", null and "12" give "A  12", with two
                    // spaces.
                    val address: String = String.format("%s %s %s", getStr(item.old_parameter.market_name),
                        getStr(item.old_parameter.market_floor_name),
                        getStr(item.old_parameter.number)
                    )
                    holder.text(R.id.tv_shop_address, address)
                    holder.text(R.id.tv_shop_phone, getStr(item.old_parameter.phone))

                    // The new values fill the second set of views in the same layout as the old
                    // values above.
                    holder.text(R.id.tv_shop_name_2, getStr(item.new_parameter.shop_name))
                    val address2: String = String.format("%s %s %s", getStr(item.new_parameter.market_name),
                        getStr(item.new_parameter.market_floor_name),
                        getStr(item.new_parameter.number)
                    )
                    holder.text(R.id.tv_shop_address_2, address2)
                    holder.text(R.id.tv_shop_phone_2, getStr(item.new_parameter.phone))
                }
            }
        }
        return mAdapter!!
    }

    /**
     * Only null is actually changed, to "". Empty strings come back unchanged, so neither the text
     * nor the format ever shows "null".
     */
    private fun getStr(str: String?): String {
        if (str.isNullOrEmpty())
            return ""
        else
            return str
    }
}
