/*
 * Drives an order list screen: it loads paged order data into a tree adapter of shops, goods and
 * SKUs, keeps the check state of each node in step, and shows a totals line for the checked SKUs.
 * Pull-to-refresh, load-more, the zero-count checkbox and the first view creation all go through
 * getOrderList, which writes paging and filter values into the view's shared mParams before each
 * request. Every check change ends with notifyDataSetChanged and then selectGoodsCount, which
 * walks the whole adapter tree again to rebuild the summary. The adapter callbacks open the SKU,
 * scan, work-hours and price dialogs, and their results reload the list.
 */
package com.obsalia.nahuobao.main.order.preserters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dbvips.lib.tools.PageUtil
import com.dbvips.lib.tools.utils.TimeUtils
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.dialog.MyHourMinuteDialog
import com.obsalia.nahuobao.basic.presenter.IBaseFragPresenter
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.nahuobao.main.order.OrderFragment
import com.obsalia.nahuobao.main.order.dialog.UpdateSkusDialog
import com.obsalia.nahuobao.main.order.dialog.UpdateSkusDialog.OnUpdateSkusListener
import com.obsalia.nahuobao.main.order.dialog.UpdateSkusDialog2
import com.obsalia.nahuobao.main.order.tree.NodeTreeAdapter
import com.obsalia.nahuobao.main.order.tree.NodeTreeAdapter.OnNodeTreeListener
import com.obsalia.repobase.rx.response.EmptyEntity
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.order.GoodsBean
import com.obsalia.repobean.bean.order.OrdersListBean
import com.obsalia.repobean.bean.order.ShopBean
import com.obsalia.repobean.bean.order.SkusBean
import com.xuexiang.xui.utils.XToastUtils
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup
import com.zzhoujay.richtext.RichText

class ListPresenter : IBaseFragPresenter<OrderFragment>(), OnNodeTreeListener, OnUpdateSkusListener {
    /**
     * Created in onCreate, which must run before onCreateView attaches it to the RecyclerView, or
     * the lateinit access throws.
     */
    lateinit var mAdapter: NodeTreeAdapter
    private var updateDialog: UpdateSkusDialog? = null
    /**
     * getOrderList moves the page before each request, then either commits it with
     * recordCurrentPage on success or undoes it with rollBackPage on error.
     */
    var mPageUtil: PageUtil = PageUtil()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = NodeTreeAdapter(this, true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.onCreateView(inflater, container, savedInstanceState)
        // A refresh always restarts at page one, and load-more asks for the next page.
        mView!!.viewBinder().refreshLayout.setOnRefreshListener {
            getOrderList(true)
        }
        mView!!.viewBinder().refreshLayout.setOnLoadMoreListener {
            getOrderList(false)
        }

        mView!!.viewBinder().rvList.layoutManager = LinearLayoutManager(
            mView!!.context
        )
        mView!!.viewBinder().rvList.adapter = mAdapter

        // The request reads the is_zero filter from this checkbox, so a tap reloads from page one
        // with the new state.
        mView!!.viewBinder().cbSelectCount.setOnClickListener {
            getOrderList(true)
        }
        // isCheckedAllListener is declared further down, but property initializers run at
        // construction, so it is already set when this runs.
        mView!!.viewBinder().cbSelectAll.setOnCheckedChangeListener(
            isCheckedAllListener
        )

        mView!!.viewBinder().btnSecrchScan.setOnClickListener {
            // The scan dialog gets a fresh, empty ShopBean rather than a node from the list.
            onUpdatePriceAndNumScan(ShopBean())
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getOrderList(true)

    }

    /**
     * A refresh sends page "1" and resets the pager. A load-more sends intCurrentPage after
     * nextPage has advanced it. Page size is fixed at 5.
     */
    fun getOrderList(refresh: Boolean) {
        if (refresh) {
            mPageUtil.indexPage()
            mView!!.mParams.put("page", "1")
        } else {
            mPageUtil.nextPage()
            mView!!.mParams.put("page", mPageUtil.intCurrentPage.toString())
        }
        mView!!.mParams.put("perpage", "5")
        mView!!.viewBinder().refreshLayout.resetNoMoreData()
        // A checked box sends "0" and an unchecked box sends "1".
        mView!!.mParams.put(
            "is_zero",
            if (mView!!.viewBinder().cbSelectCount.isChecked) "0" else "1")
        // This fires isCheckedAllListener only if the box was checked. In that case every loaded
        // node is unchecked and the totals are recounted before the new data arrives.
        mView!!.viewBinder().cbSelectAll.isChecked = false
        addSubscribe(httpRepository.getOrderList(
            mView!!.mParams,
            object : ResponseFlowable<OrdersListBean>() {
                override fun onSuccess(data: OrdersListBean?) {
                    // A null body returns here, so the refresh or load-more indicator keeps
                    // running and the page is not recorded.
                    data ?: return
                    if (refresh) {
                        mView!!.viewBinder().refreshLayout.finishRefresh()
                        mView!!.viewBinder().refreshLayout.resetNoMoreData()
                        // A refresh replaces the tree, and a load-more appends to it.
                        mAdapter.setList(data.data)
                    } else {
                        mView!!.viewBinder().refreshLayout.finishLoadMore()
                        mAdapter.addData(data.data)
                    }
                    // A zero in to tells the layout that no further pages exist.
                    if (data.to == 0) {
                        mView!!.viewBinder().refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    mView!!.showOrderInfo(data)
                    mPageUtil.recordCurrentPage()
                }

                override fun onError(throwable: ResponseThrowable?) {
                    throwable?.message?.let { XToastUtils.toast(it) }
                    mView!!.viewBinder().refreshLayout.finishRefresh()
                    mView!!.viewBinder().refreshLayout.finishLoadMore()
                    // On error both indicators are stopped, because the request may have come from
                    // either gesture.
                    mPageUtil.rollBackPage()
                }

            })
        )
    }

    /**
     * Checking a shop passes the state down to its goods and SKUs before the redraw and recount.
     */
    override fun onNodeShop(entity: ShopBean, isCheck: Boolean) {
        entity.setCheckGoodsAndSku(isCheck)
        mAdapter.notifyDataSetChanged()
        selectGoodsCount()
    }

    override fun onNodeGoods(entity: GoodsBean, isCheck: Boolean) {
        entity.setCheckSku(isCheck)
        mAdapter.notifyDataSetChanged()
        selectGoodsCount()
    }

    /**
     * The SKU has already changed its own state, so only the redraw and the recount are needed
     * here.
     */
    override fun onNodeSkus(entity: SkusBean, isCheck: Boolean) {
        mAdapter.notifyDataSetChanged()
        selectGoodsCount()
    }

    override fun onResume() {
        updateDialog?.onResumeScan()
    }

    override fun onUpdatePriceAndNumScan(entity: ShopBean) {
        // The scan dialog opens only when checkFscBleState passes. It is kept in updateDialog while
        // it shows, so onResume can resume scanning in it.
        if (UpdateSkusDialog.checkFscBleState(mView!!.context)) {
            updateDialog = UpdateSkusDialog(mView!!.context, entity, true)
            updateDialog!!.setUpdateSkusListener(this)
            updateDialog!!.setOnDismissListener {
                // Clearing the reference on dismiss stops onResume from resuming scanning in a
                // dialog that has closed.
                if (updateDialog != null) {
                    updateDialog = null
                }
            }
            updateDialog!!.isCancelable = false
            updateDialog!!.show()
        }
    }

    /**
     * Collects every checked SKU across all shops in adapter order and hands the list to a new
     * edit dialog.
     */
    override fun onUpdatePriceAndNum() {
        var list: MutableList<SkusBean> = ArrayList()
        for (datum in mAdapter.data) {
            if (datum is ShopBean) {
                for (ordersBean in datum.orders) {
                    for (skusBean in ordersBean.skus) {
                        if (skusBean.isCheck) {
                            list.add(skusBean)
                        }
                    }
                }
            }
        }
        val dialog = UpdateSkusDialog(mView!!.context)
        dialog.setUpdateSkusListener(this)
        dialog.setOnDismissListener {

        }
        dialog.setSourceData(list)
        dialog.show()
    }


    override fun onParityPricePop(v: View, s: String) {
        var customerPop = EasyPopup(mView!!.context).setContentView(R.layout.order_pop_parity_price)
            .setFocusAndOutsideEnable(true).createPopup()
        customerPop.setOnDismissListener {}
        customerPop.showAtAnchorView(v, 2, 4, 0, -20)
        // The price text is set after the popup is shown, through the view it inflated.
        customerPop.getView<TextView>(R.id.tv_customer_price).text = (s)
    }


    /**
     * Sets the same check state on every shop, goods and SKU node, then redraws and recounts once.
     */
    private val isCheckedAllListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            for (any in mAdapter.data) {
                if (any is ShopBean) {
                    any.setCheck(isChecked)
                    for (goodsBean in any.orders) {
                        goodsBean.setCheck(isChecked)
                        for (skuBean in goodsBean.skus) {
                            skuBean.setCheck(isChecked)
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
            selectGoodsCount()
        }


    /**
     * Only checked SKUs count. For order_type 0 they go to the take totals, for 1 to the return
     * totals, and other types are ignored. Each item_no counts once per set, so distinct styles
     * are counted. An SKU with take_num of zero or less adds a style but no pieces or price.
     * Example: two checked type-0 SKUs with item_no "A", one with take_num 2 at take_price 150 and
     * one with take_num 1 at 300, give 1 style, 3 pieces and a goodsPrice of 600, which is passed
     * to AppHelper.dividePrice for display.
     */
    private fun selectGoodsCount() {
        var goodsItemNos = LinkedHashSet<String>()
        var refundItemNos = LinkedHashSet<String>()
        var goodsNum = 0
        // Prices add up as integers and are formatted only when the HTML is built.
        var goodsPrice = 0
        var refundNum = 0
        var refundPrice = 0

        for (nodeTreeEntity in mAdapter.data) {
            if (nodeTreeEntity is ShopBean) {
                for (goodsBean in nodeTreeEntity.orders) {
                    for (skuBean in goodsBean.skus) {
                        if (skuBean.isCheck) {
                            if (skuBean.order_type == 0) {
                                goodsItemNos.add(skuBean.item_no)
                                if (skuBean.take_num > 0) {
                                    goodsNum += skuBean.take_num
                                    goodsPrice += (skuBean.take_num * skuBean.take_price)
                                }
                            } else if (skuBean.order_type == 1) {
                                refundItemNos.add(skuBean.item_no)
                                if (skuBean.take_num > 0) {
                                    refundNum += skuBean.take_num
                                    refundPrice += (skuBean.take_num * skuBean.take_price)
                                }
                            }
                        }
                    }
                }
            }
        }
        // With nothing countable checked, the summary text is hidden and ltCount is shown in its
        // place.
        if (goodsItemNos.isEmpty() && refundItemNos.isEmpty()) {
            mView!!.viewBinder().tvSelectCount.visibility = View.INVISIBLE
            mView!!.viewBinder().ltCount.visibility = View.VISIBLE
        } else {
            // Builds an HTML string with coloured numbers. The run of non-breaking spaces after
            // the take section keeps it apart from a return section that may follow.
            val richHtml = StringBuilder("已选：")
            if (goodsItemNos.isNotEmpty()) {
                richHtml.append("拿货<font color=\"#FF6F00\">${goodsItemNos.size}</font>款")
                richHtml.append("<font color=\"#FF6F00\">${goodsNum}</font>件")
                richHtml.append("<font color=\"#FF6F00\">¥${AppHelper.dividePrice(goodsPrice)}</font>")
                richHtml.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;")
            }
            if (refundItemNos.isNotEmpty()) {
                richHtml.append("退货<font color=\"#5F97F1\">${refundItemNos.size}</font>款")
                richHtml.append("<font color=\"#5F97F1\">${refundNum}</font>件")
                richHtml.append("<font color=\"#5F97F1\">¥${AppHelper.dividePrice(refundPrice)}</font>")
            }
            mView!!.viewBinder().ltCount.visibility = View.INVISIBLE
            mView!!.viewBinder().tvSelectCount.visibility = View.VISIBLE
            // The rendered text is bound to this presenter as its RichText owner.
            RichText.fromHtml(richHtml.toString()).bind(this)
                .into(mView!!.viewBinder().tvSelectCount)
        }
    }

    override fun onSkusDialog2(skuData:MutableList<SkusBean>,settData:MutableList<SkusBean>) {
        // The list reloads at once. The settle tips are raised when the dialog closes (its
        // confirm closes it too), or directly when there are no SKUs to show.
        getOrderList(true)
        if (skuData.size > 0) {
            val dialog = UpdateSkusDialog2(mView!!.requireContext())
            // Confirming in this dialog reloads the list once more.
            dialog.setUpdateSkusListener {
                getOrderList(true)
            }
            dialog.setOnDismissListener {
                mView!!.mPresenter!!.trPresenter.tipsSettle(settData)
            }
            dialog.setSourceData(skuData)
            dialog.isCancelable = false
            dialog.show()
        }else{
            mView!!.mPresenter!!.trPresenter.tipsSettle(settData)
        }
    }

    override fun onSkusConfirm() {
        mAdapter.notifyDataSetChanged()
        selectGoodsCount()
    }

    override fun onUpdateWorkHours(shopId:Int) {
        // With no context the work-hours dialog is not shown.
        mView!!.context?.let {
            MyHourMinuteDialog(it)
                .setStartTitleStr("上班时间")
                .setEndTitleStr("下班时间")
                .setWheelTimeListener { startDate, endDate ->
                    var startTime = TimeUtils.date2String(startDate)
                    // Both times are formatted by TimeUtils.date2String's default pattern before
                    // being sent.
                    var endTime = TimeUtils.date2String(endDate)

                    updateShopTime(shopId,startTime,endTime)
                }
                .show()
        }
    }

    /**
     * Shows the view's loading dialog during the request. Success reloads the list from page one,
     * and an error shows only a toast.
     */
    private fun updateShopTime(shopId:Int,startTime: String, endTime: String) {
        addSubscribe(httpRepository.updateShopTime(
            shopId, startTime, endTime,
            object : ResponseFlowable<EmptyEntity>(mView!!.loadingDialog()) {
                override fun onSuccess(data: EmptyEntity?) {
                   getOrderList(true)
                }

                override fun onError(throwable: ResponseThrowable?) {
                    throwable?.message?.let { XToastUtils.toast(it) }
                }
            }
        ))
    }

}
