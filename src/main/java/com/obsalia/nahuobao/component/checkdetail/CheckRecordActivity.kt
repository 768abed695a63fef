/*
 * Hosts the check-record screen: it builds the adapter, binds it to the recycler view, and asks
 * the presenter for the first page, which the presenter later pushes into mAdapter.
 */
package com.obsalia.nahuobao.component.checkdetail

import android.os.Bundle

import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.databinding.CheckActivityRecordBinding
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

class CheckRecordActivity :
    IBaseMulActivity<CheckRecordMulPresenter, CheckActivityRecordBinding>() {
    /**
     * Read by the presenter, which replaces or appends fetched records here; stays null until
     * initView runs.
     */
    var mAdapter: CheckRecordAdapter? = null

    override fun initTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("核对记录").setLeftClickListener { finish() }
    }

    override fun initListener() {
    }

    override fun initView() {
        mAdapter = CheckRecordAdapter()
        WidgetUtils.initRecyclerView(viewBinder().recyclerView, 12, 0)
        viewBinder().recyclerView.adapter = mAdapter
        // Passing true starts from page one, so the list is replaced rather than appended.
        mPresenter.getCheckRecordList(true)
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.check_activity_record
    }
}
