/*
 * Builds the main screen as a three-tab bottom bar tied to a ViewPager that holds three fragments,
 * and hands tab events to the presenter. initView sets the titles and both icon sets, then calls
 * generate(). After that it attaches the pager adapter and links the bar to the pager, and finally
 * starts the printer reconnect. Each tab selection refreshes login permissions. Selecting index 1
 * also broadcasts a Refresh event. The adapter, the tab bar and the three resource arrays all rely
 * on the same index order, from 0 to 2.
 */
package com.obsalia.nahuobao.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.jpeng.jptabbar.OnTabSelectListener
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.databinding.MainActivityBinding
import com.obsalia.nahuobao.main.mine.MineFragment
import com.obsalia.nahuobao.main.order.OrderFragment
import com.obsalia.nahuobao.main.work.WorkFragment
import com.obsalia.repobase.event.MessageEvent
import com.xuexiang.xui.XUI
import com.xuexiang.xui.logs.UILog
import com.xuexiang.xui.utils.StatusBarUtils
import org.greenrobot.eventbus.EventBus

class MainActivity : IBaseMulActivity<MainMulPresenter, MainActivityBinding>(), OnTabSelectListener {


    /**
     * The length of this array sets the page count through getCount, so its index order must match
     * both icon arrays and the positions in getItem.
     */
    private val mTitles = intArrayOf(
            R.string.tab1,
            R.string.tab2,
            R.string.tab3
    )

    private val mSelectIcons = intArrayOf(
            R.mipmap.nav_01_pre,
            R.mipmap.nav_02_pre,
            R.mipmap.nav_03_pre
    )

    private val mNormalIcons = intArrayOf(
            R.mipmap.nav_01_nor,
            R.mipmap.nav_02_nor,
            R.mipmap.nav_03_nor
    )


    private val mPagerAdapter: FragmentPagerAdapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                // Creates a new fragment for each position: 0 is work, 1 is order and 2 is mine.
                override fun getItem(position: Int): Fragment {
                    var fragment: Fragment? = null
                    when (position) {
                        0 -> fragment = WorkFragment.newInstance()
                        1 -> fragment = OrderFragment.newInstance()
                        2 -> fragment = MineFragment.newInstance()
                    }
                    // The adapter asks only for positions 0 up to getCount()-1, which is 2 here,
                    // so one branch of the when has always assigned the fragment.
                    return fragment!!
                }

                override fun getCount(): Int {
                    return mTitles.size
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return getString(mTitles[position])
                }
            }

    override fun initView() {
        //这里的titles和icons需要对应
        viewBinder().tabbar.setTitles(*mTitles)
        viewBinder().tabbar.setNormalIcons(*mNormalIcons)
        viewBinder().tabbar.setSelectedIcons(*mSelectIcons)
        // generate() builds the tabs from the titles and icons set just before it, so those three
        // setters must run first.
        viewBinder().tabbar.generate()
        //关闭渐变效果
        viewBinder().tabbar.setGradientEnable(false)
        viewBinder().tabbar.setPageAnimateEnable(true)
        //设置字体，不设置会默认
        viewBinder().tabbar.setTabTypeFace(XUI.getDefaultTypeface())
        viewBinder().tabbar.setTabListener(this)

        viewBinder().viewPager.adapter = mPagerAdapter
        // A limit of 3 is more than the 2 neighbours any page can have, so all three fragments
        // stay alive while switching tabs.
        viewBinder().viewPager.offscreenPageLimit = 3
        // The bar is linked to the pager only after the adapter is set, so the pager already has
        // its three pages.
        viewBinder().tabbar.setContainer(viewBinder().viewPager)

        mPresenter.autoConnectBt()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        // Sets the status bar style before the layout id is handed back to the base class.
        StatusBarUtils.initStatusBarStyle(this, false)
        return R.layout.main_activity
    }

    override fun initListener() {
    }

    override fun onInterruptSelect(index: Int): Boolean {
        // Returning false never blocks a tab change.
        return false
    }

    override fun onTabSelect(index: Int) {
        UILog.d("onTabSelect index:$index")
        // Runs on every tab change, including a change to the tab that already has data loaded.
        mPresenter.getUserLoginPermissions()
        if (index == 1) {
            // Other subscribers receive this Refresh event when the order tab at index 1 is
            // selected.
            EventBus.getDefault().post(MessageEvent.Refresh())
        }
    }
}
