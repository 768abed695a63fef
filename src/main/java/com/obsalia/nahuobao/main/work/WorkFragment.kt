/*
 * Shows the work tab as an account balance header above a grid of shortcut tiles. Each tile is a
 * map with "id", "icon" and "title" keys. showAccountType builds the full tile list and replaces
 * the adapter's data, showAccountCode appends the last two tiles when they are missing, and a tap
 * routes by the "id" string in onClickFun. Pull-to-refresh asks the presenter for user info. Some
 * tiles check an AppHelper permission at tap time before opening their screen.
 */
package com.obsalia.nahuobao.main.work

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dbvips.lib.tools.utils.ActivityUtils
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulFragment
import com.obsalia.nahuobao.basic.IBaseView
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.nahuobao.component.check.CheckActivity
import com.obsalia.nahuobao.component.device.DeviceActivity
import com.obsalia.nahuobao.component.documentupload.DocUploadActivity
import com.obsalia.nahuobao.component.error.ErrorActivity
import com.obsalia.nahuobao.component.orderhistory.OrderHistoryActivity
import com.obsalia.nahuobao.component.paymentcode.PayCodeActivity
import com.obsalia.nahuobao.component.revenue.RevenueActivity
import com.obsalia.nahuobao.component.stash.StashManageActivity
import com.obsalia.nahuobao.component.statistic.StatisticActivity
import com.obsalia.nahuobao.databinding.WorkFragmentBinding
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.utils.XToastUtils

class WorkFragment : IBaseMulFragment<WorkMulPresenter, WorkFragmentBinding>(), IBaseView  {
    companion object {
        fun newInstance() = WorkFragment()
    }

    /**
     * Holds the tile maps and stays null until initView runs, so showAccountType discards its list
     * before then, while showAccountCode needs it already set.
     */
    var mAdapter: BaseRecyclerAdapter<MutableMap<String?, Any>>? = null

    override fun initView() {
        // The adapter is created before the grid is set up and attached to it.
        mAdapter = getAdapter()
        // Lays the tiles out three per row.
        WidgetUtils.initGridRecyclerView(viewBinder().rvWork, 3, 24, 0)
        viewBinder().rvWork.adapter = mAdapter
    }

    override fun initListener() {
        viewBinder().honeTopIcon.setOnClickListener {
        }

        // 收益
        viewBinder().honeTopTxRevenue.setOnClickListener {
            ActivityUtils.startActivity(RevenueActivity::class.java)
        }

        // 下拉刷新
        viewBinder().refreshLayout.setOnRefreshListener {
            // Only the presenter request starts here; nothing in this file stops the refresh
            // indicator.
            mPresenter.getUserInfo()
        }
    }

    private fun getAdapter(): BaseRecyclerAdapter<MutableMap<String?, Any>> {
        return object : BaseRecyclerAdapter<MutableMap<String?, Any>>() {
            /**
             * Values are read with toString, so a missing "id" or "title" becomes the text "null",
             * and an "id" that matches no branch makes the tap do nothing.
             */
            override fun bindData(holder: RecyclerViewHolder, position: Int, item: MutableMap<String?, Any>) {
                // 点击事件
                holder.itemView.setOnClickListener { onClickFun(item["id"].toString()) }

                // 名称
                holder.text(R.id.iv_title, item["title"].toString())

                // 图标
                holder.image(R.id.iv_icon, item["icon"])
            }

            override fun getItemLayoutId(viewType: Int): Int {
                return R.layout.work_fragment_item
            }
        }
    }

    private fun onClickFun(id: String) {
        // Ids are matched as exact strings, so they must equal the "id" values put in
        // showAccountType and showAccountCode.
        when (id) {
            // 历史订单
            "page01" -> {
                ActivityUtils.startActivity(OrderHistoryActivity::class.java)
            }
            // 扫码核对
            "page02" -> {
                // The permission is checked at tap time, not when the list is built, so the tile
                // still shows without permission and answers the tap with a toast.
                if (AppHelper.permission("check.order.view")) {
                    ActivityUtils.startActivity(CheckActivity::class.java)
                } else {
                    XToastUtils.toast("无扫码核对权限")
                }
            }
            // 仓库管理
            "page03" -> {
                ActivityUtils.startActivity(StashManageActivity::class.java)
            }
            // 档口纠错
            "page04" -> {
                if (AppHelper.permission("shop.info.change")) {
                    ActivityUtils.startActivity(ErrorActivity::class.java)
                } else {
                    XToastUtils.toast("无档口纠错权限")
                }
            }
            // 打印管理
            "page05" -> {
                ActivityUtils.startActivity(DeviceActivity::class.java)
            }
            // 数据统计
            "page06" -> {
                ActivityUtils.startActivity(StatisticActivity::class.java)
            }
            // 拿货付款
            "page07" -> {
                ActivityUtils.startActivity(DocUploadActivity::class.java)
            }
            // 所有单据
            "page08" -> {
                // The 所有单据 tile opens PayCodeActivity.
                ActivityUtils.startActivity(PayCodeActivity::class.java)
            }
        }
    }

    fun showAccountBalance(balance: String) {
        // The raw balance string goes through AppHelper.dividePrice before it is formatted into
        // the "账号余额" label with a yuan sign.
        viewBinder().honeTopTxMoney.text =String.format("账号余额： ¥%s", AppHelper.dividePrice(balance))
    }

    /**
     * Rebuilds the whole tile list on each call and swaps it in with refresh, so repeated calls
     * never duplicate tiles.
     */
    fun showAccountType(account_type: Int) {
        val arrayList = ArrayList<MutableMap<String?, Any>>()

        // 历史订单
        arrayList.add(object : HashMap<String?, Any>() {
            // Each tile is an anonymous HashMap subclass filled in its init block.
            init {
                put("id", "page01")
                put("icon", R.mipmap.icon_order)
                put("title", "历史订单")
            }
        })

        // 扫码核对
        arrayList.add(object : HashMap<String?, Any>() {
            init {
                put("id", "page02")
                put("icon", R.mipmap.icon_scan)
                put("title", "扫码核对")
            }
        })

        // Shared by the 仓库管理 tile and the 档口纠错 tile below, which is added for every account type.
        val icon_img = R.mipmap.icon_shops
        // Only account_type 1 hides 仓库管理. Type 1 gets seven tiles and any other type gets eight,
        // in order from page01 to page08.
        if (account_type != 1) {
            arrayList.add(object : HashMap<String?, Any>() {
                init {
                    put("id", "page03")
                    put("icon", icon_img)
                    put("title", "仓库管理")
                }
            })
        }

        // 档口纠错
        arrayList.add(object : HashMap<String?, Any>() {
            init {
                put("id", "page04")
                put("icon", icon_img)
                put("title", "档口纠错")
            }
        })

        // 打印管理
        arrayList.add(object : HashMap<String?, Any>() {
            init {
                put("id", "page05")
                put("icon", R.mipmap.icon_print)
                put("title", "打印管理")
            }
        })

        // 数据统计
        arrayList.add(object : HashMap<String?, Any>() {
            init {
                put("id", "page06")
                put("icon", R.mipmap.icon_data)
                put("title", "数据统计")
            }
        })
        // 拿货付款
        arrayList.add(object : HashMap<String?, Any>() {
            init {
                put("id", "page07")
                put("icon", R.mipmap.icon_upload)
                put("title", "拿货付款")
            }
        })
        // 所有单据
        arrayList.add(object : HashMap<String?, Any>() {
            init {
                put("id", "page08")
                put("icon", R.mipmap.icon_code)
                put("title", "所有单据")
            }
        })

        // With a null adapter the list is built and then discarded.
        mAdapter?.refresh(arrayList)
    }

    /**
     * 追加拿货付款和所有单据入口；已在列表中的入口不再追加
     */
    fun showAccountCode() {
        // 拿货付款
        if (mAdapter!!.data.none { it["id"] == "page07" }) mAdapter!!.load(object : HashMap<String?, Any>() {
            // Appended with load only when no tile has this id. After showAccountType both ids are
            // already present, so a call at that point adds nothing.
            init {
                put("id", "page07")
                put("icon", R.mipmap.icon_upload)
                put("title", "拿货付款")
            }
        })
        // 所有单据
        if (mAdapter!!.data.none { it["id"] == "page08" }) mAdapter!!.load(object : HashMap<String?, Any>() {
            // Same rule for page08, checked separately, so either tile can be appended without the
            // other.
            init {
                put("id", "page08")
                put("icon", R.mipmap.icon_code)
                put("title", "所有单据")
            }
        })
    }

    /**
     * Supplies the work_fragment layout id for the base class to inflate.
     */
    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.work_fragment
    }
}
