/*
 * Hosts two order-list fragments in a ViewPager with a TabLayout and refreshes the list of
 * whichever tab gets selected. initView creates both fragments and adds them to a FragmentAdapter
 * in the same order as the titles in pages. It then links the tab strip to the pager and registers
 * the activity as a tab listener. currentSelectTab records the last selected position.
 */
package com.obsalia.nahuobao.component.orderhistory

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.component.orderhistory.finish.OrderFinishFragment
import com.obsalia.nahuobao.component.orderhistory.stable.OrderStableFragment
import com.obsalia.nahuobao.databinding.OrderActivityHistoryBinding
import com.xuexiang.xui.adapter.FragmentAdapter
import com.xuexiang.xui.logs.UILog
import com.xuexiang.xui.widget.actionbar.TitleBar

/**
 * @title.des 历史订单
 */
class OrderHistoryActivity : IBaseMulActivity<OrderHistoryMulPresenter,OrderActivityHistoryBinding>(), TabLayout.OnTabSelectedListener {
    var pageOrderStable: OrderStableFragment? = null
    var pageOrderFinish: OrderFinishFragment? = null
    /**
     * Tab titles. Index 0 belongs to the stable fragment and index 1 to the finish fragment,
     * matching the order of the addFragment calls and the positions that onTabSelected checks.
     */
    private val pages = arrayOf("待结算", "已结算")
    var currentSelectTab = 0
    override fun initListener() {

    }

    override fun initTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("历史订单")
                .setLeftClickListener { finish() }
    }
    override fun initView() {
        pageOrderStable = OrderStableFragment.newInstance()
        pageOrderFinish = OrderFinishFragment.newInstance()
        val adapter = FragmentAdapter<Fragment>(supportFragmentManager)
        adapter.addFragment(pageOrderStable, pages[0])
        adapter.addFragment(pageOrderFinish, pages[1])
        viewBinder().viewPager.adapter = adapter
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs, so the references in the fields stay usable for the reload calls.
        viewBinder().viewPager.offscreenPageLimit = 2
        viewBinder().tabLayout.setupWithViewPager(viewBinder().viewPager)
        // Added after setupWithViewPager, which already handles moving the pager on tab selection.
        // This listener only adds the list reload on top of that.
        viewBinder().tabLayout.addOnTabSelectedListener(this)
    }
    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.order_activity_history
    }

    /**
     * Every selection reloads the selected tab's list from its first page.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        UILog.d("onTabSelected=>" + tab!!.position)
        currentSelectTab = tab.position
        when (currentSelectTab) {
            // Position 1 is the finish page. Position 0 and any other position fall through to the
            // stable page's presenter.
            1 -> pageOrderFinish?.loadList()
            else -> pageOrderStable?.presenter()?.getWaitOrderList(true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
