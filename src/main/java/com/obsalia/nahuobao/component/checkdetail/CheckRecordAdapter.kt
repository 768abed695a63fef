/*
 * Renders a three-level nested list of check records: each top-level record gets its own
 * second-level adapter over its detail list, and each second-level customer entry gets a
 * third-level adapter over its order_sn list. Whether the third level is visible follows each
 * second-level bean's isShow flag. The time label's click handler sets that flag for every entry
 * of one record at once, then redraws the second-level list so the visibility is applied.
 */
package com.obsalia.nahuobao.component.checkdetail

import android.text.TextUtils
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.repobean.bean.check.CheckRecordBean
import com.obsalia.repobean.bean.check.CheckRecordBean.CheckRecordSecBean
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder

class CheckRecordAdapter : BaseRecyclerAdapter<CheckRecordBean>() {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.check_item_record
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: CheckRecordBean) {
        // A new child adapter on each bind means the rows shown come from the current item's
        // detail list, not from a recycled holder's earlier item.
        val secAdapter = this.getSecAdapter()
        val rv = holder.getView<RecyclerView>(R.id.recycler_view_sec)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.isNestedScrollingEnabled = false
        rv.adapter = secAdapter
        secAdapter.refresh(item.detail)

        holder.text(R.id.tv_time, "核对时间：${item.created_at}")

        // Toggle the "show"/"hide" tag and expand or collapse all second-level items accordingly
        holder.click(R.id.tv_time) {
            // The tag must already be a non-null String here; a tag of "show" becomes "hide" and
            // any other value becomes "show".
            val tag = holder.getView<View>(R.id.tv_time).tag as String
            if (TextUtils.equals(tag, "show")) {
                holder.getView<View>(R.id.tv_time).tag = "hide"
            } else {
                holder.getView<View>(R.id.tv_time).tag = "show"
            }

            val s = holder.getView<View>(R.id.tv_time).tag as String

            // Example: after the toggle the tag reads "hide", so every entry's isShow becomes
            // false and each third-level list is hidden when the entries are rebound.
            secAdapter.data.forEach {
                it.isShow = TextUtils.equals(s, "show")
            }
            secAdapter.notifyDataSetChanged()
        }
    }

    private fun getSecAdapter(): BaseRecyclerAdapter<CheckRecordSecBean> {
        return object : BaseRecyclerAdapter<CheckRecordSecBean>() {
            override fun getItemLayoutId(viewType: Int): Int {
                return R.layout.check_item_record_sec
            }

            override fun bindData(
                holder: RecyclerViewHolder,
                position: Int,
                item: CheckRecordSecBean
            ) {
                val threeAdapter = this@CheckRecordAdapter.getThreeAdapter()
                val rv = holder.getView<RecyclerView>(R.id.recycler_view_three)
                // Visibility is decided per bind from isShow, which the parent's time-label click
                // updates for all entries together.
                rv.isVisible = item.isShow
                rv.layoutManager = LinearLayoutManager(rv.context)
                rv.isNestedScrollingEnabled = false
                rv.adapter = threeAdapter
                threeAdapter.refresh(item.order_sn)

                holder.text(R.id.tv_title, "客户：${item.name}")

                // An order_type of 0 selects the first label and any other value selects the
                // second; AppHelper picks the text colour from the same value.
                val typeText = if (item.order_type == 0) "拿" else "退"
                holder.text(
                    R.id.tv_take,
                    String.format(
                        "%s货核对： %s款 %s件",
                        typeText,
                        item.total_num,
                        item.total_check_num
                    )
                )
                holder.textColorId(R.id.tv_take, AppHelper.getTextRes(item.order_type))
            }
        }
    }

    private fun getThreeAdapter(): BaseRecyclerAdapter<CheckRecordBean.CheckRecordSecBean.CheckRecordThreeBean> {
        return object : BaseRecyclerAdapter<CheckRecordBean.CheckRecordSecBean.CheckRecordThreeBean>() {
            override fun getItemLayoutId(viewType: Int): Int {
                return R.layout.check_item_record_three
            }

            override fun bindData(
                holder: RecyclerViewHolder,
                position: Int,
                item: CheckRecordBean.CheckRecordSecBean.CheckRecordThreeBean
            ) {
                // Adding one to position numbers orders from one, so the first row shows 1.
                holder.text(R.id.tv_sn, String.format("订单号%s：%s", position + 1, item.order_sn))
                holder.text(
                    R.id.tv_take,
                    String.format("%s款 %s件", item.num, item.check_num)
                )
            }
        }
    }
}
