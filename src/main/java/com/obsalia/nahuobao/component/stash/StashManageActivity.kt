/*
 * Shows one summary row per warehouse, each a map with "title", "content" and "type" keys, and
 * opens a detail screen for the tapped warehouse. initView attaches the cached adapter to the list
 * and only then asks the presenter for statistics; the presenter fills the adapter through
 * mAdapter, so the adapter must exist first. A tap passes the row's title and type on to
 * StashPositionActivity.
 */
package com.obsalia.nahuobao.component.stash

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dbvips.lib.tools.utils.ActivityUtils
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.databinding.StashActivityManageBinding
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

class StashManageActivity : IBaseMulActivity<StashManagePresenter, StashActivityManageBinding>() {

    /**
     * Left public and nullable because StashManagePresenter adds rows to it directly once the
     * statistics arrive.
     */
    var mAdapter: BaseRecyclerAdapter<Map<String, String>>? = null

    override fun initTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("仓库管理").setLeftClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun initView() {
        WidgetUtils.initRecyclerView(viewBinder().recyclerView, 12, 0)
        viewBinder().recyclerView.adapter = getAdapter()
        // Must come after the adapter is assigned, since the presenter's success callback
        // dereferences mAdapter with !!.
        mPresenter.getWarehouseStatis()
    }

    override fun initListener() {

    }

    /**
     * Creates the adapter on the first call and returns the cached one after that, so every caller
     * shares the list that the presenter fills.
     */
    private fun getAdapter(): BaseRecyclerAdapter<Map<String, String>> {
        if (mAdapter == null) {
            mAdapter = object : BaseRecyclerAdapter<Map<String, String>>() {
                protected override fun getItemLayoutId(viewType: Int): Int {
                    return R.layout.check_item
                }

                protected override fun bindData(
                    holder: RecyclerViewHolder,
                    position: Int,
                    item: Map<String, String>,
                ) {
                    holder.text(R.id.tv_customer, item["title"])
                    holder.text(R.id.tv_info, item["content"])
                    // Highlights the count line, for example "3款5件", in a single fixed color.
                    holder.textColorId(R.id.tv_info, R.color.color_ff6f00)
                    holder.itemView.setOnClickListener(View.OnClickListener {
                        val intent = Intent()
                        intent.setClass(holder.context, StashPositionActivity::class.java)
                        // These two extras are read back by StashPositionActivity: the title goes
                        // to its title bar and the type selects the warehouse to list.
                        intent.putExtra("key_page_title", item["title"])
                        intent.putExtra("key_warehouse_type", item["type"])
                        ActivityUtils.startActivity(intent)
                    })
                }
            }
        }
        return mAdapter as BaseRecyclerAdapter<Map<String, String>>
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.stash_activity_manage
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }
}
