/*
 * Shows the user's income and expense entries grouped under month headers in a RecyclerView.
 * RevenueMulPresenter fills its revenueList, and this activity pushes that list into
 * RevenueAdapter through updataListView or takeSuccess. A month dialog writes searchMonth and then
 * asks the presenter to reload the month summaries, which in turn reloads the entries. The
 * presenter reads searchMonth and clears it on a pull-to-refresh, so the two classes share that
 * field.
 */
package com.obsalia.nahuobao.component.revenue

import android.os.Bundle
import com.dbvips.lib.tools.utils.TimeUtils
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.basic.dialog.MyMonthDialog
import com.obsalia.nahuobao.databinding.RevenueActivityBinding
import com.obsalia.repobean.bean.order.BillMonthBean
import com.xuexiang.xui.logs.UILog
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import java.util.Date

class RevenueActivity :
    IBaseMulActivity<RevenueMulPresenter, RevenueActivityBinding>() {


    /**
     * Created in initView and null before it, so list updates that arrive earlier do nothing.
     */
    var mAdapter : RevenueAdapter? = null
    /**
     * Month filter picked in the time dialog; the presenter reads it as the "month" parameter for
     * every page and sets it back to null on a pull-to-refresh.
     */
    var searchMonth: String? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.revenue_activity
    }

    override fun initListener() {
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun initTitleBar(titleBar: TitleBar) {
        titleBar
            .setTitle("收支明细")
            .setLeftClickListener { finish() }
    }

    override fun initView() {
        mAdapter = RevenueAdapter()
        WidgetUtils.initRecyclerView(viewBinder().recyclerView)
        viewBinder().recyclerView.adapter = mAdapter
        // The activity itself is passed as the item click listener.
        mAdapter!!.setOnItemClickListener(this)

    }

    fun updataListView(){
        mAdapter?.refresh(mPresenter.revenueList)
    }

    fun showTimeChooser(){
        // The dialog and its listener are created on the first call only and reused after that.
        if (mTimePickerDialog == null) {
            mTimePickerDialog = MyMonthDialog(this);
            mTimePickerDialog!!.setWheelTimeListener(object : MyMonthDialog.OnWheelTimeListener {
                override fun onTime(selectDate : Date) {

                    var month = TimeUtils.date2String(selectDate)!!
                    // keep only "yyyy-MM"
                    if (month.length > 8){
                        month = month.substring(0,7)
                    }
                    // searchMonth must be set before the presenter call, because
                    // takeUserTransactionMonth reads it to add the month parameter and clear the
                    // current list.
                    searchMonth = month
                    UILog.d("年月："+searchMonth)
                    mPresenter.takeUserTransactionMonth()
                }
            })
        }
        mTimePickerDialog!!.show()
    }

    private var mTimePickerDialog: MyMonthDialog? = null

    /**
     * The bean argument is not used; the list is redrawn from the presenter's revenueList, as in
     * updataListView.
     */
    fun takeSuccess(bean: List<BillMonthBean>?){
        mAdapter?.refresh(mPresenter.revenueList)
    }
}
