/*
 * Shows a paged list of positions for the warehouse type sent by the management screen, with pull
 * to refresh, load more and a filter dialog. initView saves the type and puts it into the
 * presenter's mParams under "type" before the first load, so every later request is limited to
 * that warehouse. getWarehouseNumList(true) starts a fresh load and false fetches more. The filter
 * dialog sends its choices back to the presenter, and each row's status text is worked out from
 * the warehouse type and the item's status.
 */
package com.obsalia.nahuobao.component.stash

import android.os.Bundle
import android.view.View
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.nahuobao.databinding.StashActivityPositionBinding
import com.obsalia.repobean.bean.shipping.PositionBean
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

class StashPositionActivity : IBaseMulActivity<StashPositionPresenter, StashActivityPositionBinding>() {

    var mAdapter: BaseRecyclerAdapter<PositionBean.DataBean>? = null
    var orderScreen: StashPositionDialog? = null
    /**
     * Empty until initView sets it; bindData parses it as an Int for each row.
     */
    var type = ""

    override fun initTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(intent.getStringExtra("key_page_title")).setLeftClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun initView() {
        WidgetUtils.initRecyclerView(viewBinder().recyclerView, 12, 0)
        viewBinder().recyclerView.adapter = getAdapter()
        type = intent.getStringExtra("key_warehouse_type").toString()
        // Stays in mParams, so refreshes, load-more calls and filtered requests all keep the same
        // warehouse type.
        mPresenter.mParams.put("type", type)
        // true tells the presenter to start a fresh load, the same call the pull-to-refresh
        // listener makes.
        mPresenter.getWarehouseNumList(true)
    }

    override fun initListener() {
        viewBinder().refreshLayout.setOnRefreshListener {
            mPresenter.getWarehouseNumList(true)
        }
        viewBinder().refreshLayout.setOnLoadMoreListener {
            // false asks for the next page instead of starting over.
            mPresenter.getWarehouseNumList(false)
        }
        viewBinder().tvScreen.setOnClickListener {
            var warehouse = intent.getStringExtra("key_warehouse_type");
            // The dialog is built on the first tap and reused after that, and the presenter is set
            // as its listener only once.
            if(orderScreen == null){
                // The dialog gets the warehouse type as an Int, the same "1", "2" or "3" value the
                // management screen sent.
                orderScreen = StashPositionDialog(this, warehouse!!.toInt())
                orderScreen!!.setScreenListener(mPresenter)
            }
            orderScreen!!.show()
        }
    }

    private fun getAdapter(): BaseRecyclerAdapter<PositionBean.DataBean> {
        if (mAdapter == null) {
            mAdapter = object : BaseRecyclerAdapter<PositionBean.DataBean>() {
                protected override fun getItemLayoutId(viewType: Int): Int {
                    return R.layout.stash_position_item
                }

                protected override fun bindData(
                    holder: RecyclerViewHolder,
                    position: Int,
                    item: PositionBean.DataBean,
                ) {
                    holder.text(R.id.tv_name, item.name)
                    holder.text(R.id.tv_tier_id, item.tier_id.name)
                    // The status label depends on both the warehouse type and the item's status
                    // code, so the same code can read differently in each warehouse.
                    holder.text(R.id.tv_status_content, AppHelper.getStatusContent(type.toInt(), item.item_status))
                    // num is turned into a String because holder.text takes text, not a number.
                    holder.text(R.id.tv_num, item.num.toString())
                }
            }
        }
        return mAdapter as BaseRecyclerAdapter<PositionBean.DataBean>
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.stash_activity_position
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }
}
