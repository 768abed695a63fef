/*
 * Drives a paged list of shops, goods and SKUs with checkboxes, loaded from
 * httpRepository.getHistoryOrderWait, and turns the checked SKUs into marking, price updates,
 * label printing or settlement. Check state lives on the bean objects held in mAdapter.data, so
 * every action walks ShopBean.orders and then goods.skus to collect the checked SKUs. Filter
 * choices from the screen dialog collect in mParams next to the paging keys, and each later page
 * request reuses them. Dialogs report back through the listener interfaces this class implements,
 * and a successful mark or a new filter reloads from page one. onCreate must run before
 * onCreateView, because that is where the adapter is built that the view then binds.
 */
package com.obsalia.nahuobao.component.orderhistory.stable

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dbvips.lib.tools.PageUtil
import com.dbvips.lib.tools.utils.ActivityUtils
import com.obsalia.base.presenter.BaseFragPresenter
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.dialog.CustomDialog
import com.obsalia.nahuobao.basic.dialog.DialogAction
import com.obsalia.nahuobao.basic.presenter.IBaseMulFragPresenter
import com.obsalia.nahuobao.component.ordersettle.OrderSettleActivity
import com.obsalia.nahuobao.main.order.dialog.OrderLabelDialog
import com.obsalia.nahuobao.main.order.dialog.OrderMarkDialog
import com.obsalia.nahuobao.main.order.dialog.OrderScreenDialog
import com.obsalia.nahuobao.main.order.dialog.UpdateSkusDialog
import com.obsalia.nahuobao.main.order.tree.NodeTreeAdapter
import com.obsalia.nahuobao.printer.xinye.XinYePrinter
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.order.GoodsBean
import com.obsalia.repobean.bean.order.OrdersListBean
import com.obsalia.repobean.bean.order.ShopBean
import com.obsalia.repobean.bean.order.SkusBean
import com.obsalia.repobean.bean.param.OrderParam
import com.obsalia.repobean.bean.param.OrderSettParam
import com.obsalia.repobean.bean.print.GoodsCodeBean
import com.xuexiang.xui.logs.UILog
import com.xuexiang.xui.utils.XToastUtils
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup

/**
 * Acts as the presenter for OrderStableFragment and as the listener for the tree adapter and for
 * every order dialog it opens, so all their callbacks end up here.
 */
class OrderStableMulPresenter : IBaseMulFragPresenter<OrderStableFragment>(), NodeTreeAdapter.OnNodeTreeListener, OrderScreenDialog.OnScreenListener, OrderMarkDialog.OnMarkListener, OrderLabelDialog.OnCodeListener, UpdateSkusDialog.OnUpdateSkusListener {
    var mAdapter: NodeTreeAdapter? = null
    var mPageUtil = PageUtil()
    /**
     * Holds both the paging keys and any filter keys; filter keys stay in every later request
     * until onScreenConfirm removes them.
     */
    val mParams: MutableMap<String, String> = HashMap()
    private var mParityPop: EasyPopup? = null
    /**
     * Cached while showing; each dialog's dismiss listener sets this back to null so the next open
     * builds a fresh one.
     */
    private var orderMark: OrderMarkDialog? = null
    private var orderCode: OrderLabelDialog? = null
    var orderScreen: OrderScreenDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = NodeTreeAdapter(this, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onCreateView(inflater, container, savedInstanceState)
        // Pull-to-refresh starts again at page one, while load-more asks for the next page with
        // the same mParams.
        mView!!.viewBinder().refreshLayout.setOnRefreshListener { getWaitOrderList(true) }
        mView!!.viewBinder().refreshLayout.setOnLoadMoreListener { getWaitOrderList(false) }
        mView!!.viewBinder().rvList.layoutManager = LinearLayoutManager(mView!!.context)
        mView!!.viewBinder().rvList.adapter = mAdapter
        mView!!.viewBinder().tvHasMark.setOnClickListener { labelOrdersCreate() }
        mView!!.viewBinder().tvPrintLabel.setOnClickListener { codeOrdersCreate() }
        //全选
        mView!!.viewBinder().cbSelectAll.setOnCheckedChangeListener(isCheckedListener)
        mView!!.viewBinder().tvSettle.setOnClickListener { gotoSettle() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getWaitOrderList(true)
    }

    /**
     * With refresh, page is set to 1; otherwise PageUtil moves forward and its current page is
     * sent, so after page 2 loads, load-more asks for page 3.
     */
    fun getWaitOrderList(refresh: Boolean) {
        if (refresh) {
            mPageUtil.indexPage()
            mParams["page"] = "1"
        } else {
            mPageUtil.nextPage()
            mParams["page"] = mPageUtil.getIntCurrentPage().toString()
        }
        // The page size is fixed at 5 entries per request.
        mParams["perpage"] = "5"
        addSubscribe(
            httpRepository.getHistoryOrderWait(mParams, object : ResponseFlowable<OrdersListBean>() {
                override fun onSuccess(data: OrdersListBean?) {
                    if (refresh) {
                        mView!!.viewBinder().refreshLayout.finishRefresh()
                        // resetNoMoreData turns load-more back on after an earlier end-of-data
                        // state, because a refresh may bring new pages.
                        mView!!.viewBinder().refreshLayout.resetNoMoreData()
                        // A refresh replaces the adapter data, and load-more appends to it; data!!
                        // throws if the response body is null.
                        mAdapter!!.setList(data!!.data)
                    } else {
                        mView!!.viewBinder().refreshLayout.finishLoadMore()
                        mAdapter!!.addData(data!!.data)
                    }
                    // A "to" of zero is treated as the end of the data: load-more is switched off
                    // and showOrderInfo is skipped.
                    if (data.to == 0) {
                        mView!!.viewBinder().refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        //显示数据
                        mView!!.showOrderInfo(data)
                    }
                    // The page is recorded only on success, so the error path can roll back to it.
                    mPageUtil.recordCurrentPage()
                }

                override fun onError(throwable: ResponseThrowable?) {
                    throwable?.message?.let { XToastUtils.toast(it) }
                    // The error handler does not know which gesture started the request, so it
                    // ends both the refresh and the load-more animations.
                    mView!!.viewBinder().refreshLayout.finishRefresh()
                    mView!!.viewBinder().refreshLayout.finishLoadMore()
                    //服侍失败，回滚上一页
                    mPageUtil.rollBackPage()
                }

            })
        )
    }
    /**
     * Declared as a property, so it already exists when onCreateView attaches it. After changing
     * the beans it redraws the list and has the view recount the selection.
     */
    private val isCheckedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        for (node in mAdapter!!.data) {
            if (node is ShopBean) {
                node.setCheck(isChecked)
                for (goods in node.orders) {
                    goods.setCheck(isChecked)
                    for (skus in goods.skus) {
                        skus.setCheck(isChecked)
                    }
                }
            }
        }
        mAdapter!!.notifyDataSetChanged()
        mView!!.selectGoodsCount()
    }
    //标记
    private fun labelOrdersCreate() {
        mAdapter?.let {
            val selectData = mutableListOf<SkusBean>()
            // These flags record whether the selection holds any order_type 0 or order_type 1 SKU.
            var isTake = false
            var isReturn = false
            for (node in it.data) {
                if (node is ShopBean) {
                    for (goods in node.orders) {
                        for (skus in goods.skus) {
                            if (skus.isCheck) {
                                if (skus.order_type==0&&!isTake){
                                    isTake=true
                                }
                                if (skus.order_type==1&&!isReturn){
                                    isReturn=true
                                }
                                selectData.add(skus)
                            }
                        }
                    }
                }
            }
            if (selectData.size == 0) {
                XToastUtils.toast("请勾选商品")
                return
            }
            // The flags go to the dialog only when it is newly built; if one is still cached, only
            // its data is replaced.
            if (orderMark == null) {
                orderMark = OrderMarkDialog(mView!!.context).apply {
                    setMarkListener(this@OrderStableMulPresenter)
                    setOnDismissListener { orderMark = null }
                }
                orderMark?.isTake = isTake
                orderMark?.isReturn = isReturn
            }
            orderMark?.setData(selectData)
            orderMark?.show()
        }
    }
    //打印
    private fun codeOrdersCreate() {
        mAdapter?.let {
            // SKUs are counted in items, and all their order_detail_ids are flattened into one
            // list; two checked SKUs with ids [4,5] and [6] give items=2 and [4,5,6].
            val selectData = mutableListOf<Int>()
            var items = 0
            for (node in it.data) {
                if (node is ShopBean) {
                    for (goods in node.orders) {
                        for (skus in goods.skus) {
                            if (skus.isCheck) {
                                items += 1
                                selectData.addAll(skus.order_detail_ids)
                            }
                        }
                    }
                }
            }
            // The check is on ids, not SKUs, so checked SKUs without any order_detail_ids also
            // show the prompt.
            if (selectData.isEmpty()) {
                XToastUtils.toast("请勾选商品")
                return
            }

            //获取拿货码数据
            getOrderCodeList(selectData,items)
        }
    }
    /**
     * Collects the checked SKUs in the same way as marking, but opens a new UpdateSkusDialog each
     * time without caching it.
     */
    override fun onUpdatePriceAndNum() {
        val selectData = mutableListOf<SkusBean>()
        for (node in mAdapter!!.data) {
            if (node is ShopBean) {
                for (goods in node.orders) {
                    for (skus in goods.skus) {
                        if (skus.isCheck) {
                            selectData.add(skus)
                        }
                    }
                }
            }
        }
        UpdateSkusDialog(mView!!.context).apply {
            setUpdateSkusListener(this@OrderStableMulPresenter)
            setOnDismissListener {}
            setSourceData(selectData)
        }.show()
    }

    /**
     * A shop toggle cascades to its goods and SKUs before the list redraws and the view recounts.
     */
    override fun onNodeShop(entity: ShopBean, isCheck: Boolean) {
        entity.setCheckGoodsAndSku(isCheck)
        mAdapter!!.notifyDataSetChanged()
        mView!!.selectGoodsCount()
    }
    override fun onNodeGoods(entity: GoodsBean, isCheck: Boolean) {
        entity.setCheckSku(isCheck)
        mAdapter!!.notifyDataSetChanged()
        mView!!.selectGoodsCount()
    }
    /**
     * No cascade is needed for a single SKU, so this only redraws and recounts.
     */
    override fun onNodeSkus(entity: SkusBean, isCheck: Boolean) {
        mAdapter!!.notifyDataSetChanged()
        mView!!.selectGoodsCount()
    }
    override fun onUpdatePriceAndNumScan(entity: ShopBean) {}
    override fun onUpdateWorkHours(shopId: Int) {}

    /**
     * Builds a new popup for each call, anchors it to v and fills in the customer price text after
     * showing it.
     */
    override fun onParityPricePop(v: View, s: String) {
        val popup = EasyPopup(mView!!.context).setContentView(R.layout.order_pop_parity_price)
            .setFocusAndOutsideEnable(true).createPopup()
        popup.setOnDismissListener {}
        popup.showAtAnchorView(v, 2, 4, 0, -20)
        (popup.getView(R.id.tv_customer_price) as TextView).text = s
    }
    override fun onScreenConfirm(
        customerIds: MutableSet<Int>,
        takeTagIds: MutableSet<Int>,
        returnTagIds: MutableSet<Int>,
        marketIds: MutableSet<Int>,
        floorIds: MutableSet<Int>,
        doorIds: MutableSet<Int>) {
        //客户
        if (customerIds.size > 0) {
            // A set is turned into a comma list by stripping brackets and spaces from toString, so
            // setOf(3, 7) becomes "3,7"; an empty set removes the key and clears that filter.
            mParams["customer_ids"] = customerIds.toString().replace("[","")
                    .replace("]","").replace(" ","")
        } else {
            mParams.remove("customer_ids")
        }
        //标记
        val ids = mutableSetOf<Int>()
        if (takeTagIds.size > 0) {
            ids.addAll(takeTagIds)
        }
        if (returnTagIds.size > 0) {
            ids.addAll(returnTagIds)
        }
        if (ids.size > 0) {
            mParams["failure_reason_ids"] = ids.toString().replace("[","")
                    .replace("]","").replace(" ","")
        } else {
            mParams.remove("failure_reason_ids")
        }
        //市场
        if (marketIds.size > 0) {
            mParams["market_ids"] = marketIds.toString().replace("[","")
                    .replace("]","").replace(" ","")
        } else {
            mParams.remove("market_ids")
        }
        //楼栋
        if (floorIds.size > 0) {
            mParams["floor_ids"] = floorIds.toString().replace("[","")
                    .replace("]","").replace(" ","")
        } else {
            mParams.remove("floor_ids")
        }
        //门牌
        if (doorIds.size > 0) {
            // Door selections are sent under the shop_ids key.
            mParams["shop_ids"] = doorIds.toString().replace("[","")
                    .replace("]","").replace(" ","")
        } else {
            mParams.remove("shop_ids")
        }
        UILog.d("order_type=>$mParams")
        // Any filter change restarts paging from page one.
        getWaitOrderList(true)
    }
    /**
     * Used when exactly one SKU was checked: the label dialog lets the user pick the codes to
     * print.
     */
    fun showCode(codes: List<GoodsCodeBean>) {
        if (codes.isEmpty()){
            XToastUtils.toast("无拿货码可打印")
            return
        }
        if (orderCode == null) {
            orderCode = OrderLabelDialog(mView!!.context).apply {
                setOnDismissListener { orderCode = null }
                setCodeListener(this@OrderStableMulPresenter)
            }
        }
        // show runs before setData, in the order the dialog receives them.
        orderCode?.show()
        orderCode?.setData(codes)
    }
    /**
     * Used when several SKUs were checked: after one confirmation, every returned code is printed
     * with no per-code choice.
     */
    fun showSelectCode(codes: MutableList<GoodsCodeBean>) {
        mView!!.context?.let {
            CustomDialog.Builder(it)
                .title("打印")
                .content("是否确认打印勾选商品")
                .positiveText("确定")
                .negativeText("取消")
                .onNegative { dialog: CustomDialog, _: DialogAction ->
                    dialog.dismiss()
                }.onPositive { dialog: CustomDialog, _: DialogAction ->
                    onCodeConfirm(codes)
                    dialog.dismiss()
                }.show()
        }
    }
    /**
     * Shows the count and sends the codes to the XinYePrinter singleton; selectCodes!! throws if
     * the dialog passes null.
     */
    override fun onCodeConfirm(selectCodes: MutableList<GoodsCodeBean>?) {
        XToastUtils.toast("已选择${selectCodes!!.size}条")
        XinYePrinter.INSTANCE.printTakeCodeContent(selectCodes)
    }
    /**
     * Only an explicit true reloads the list; false or null leave it as it is.
     */
    override fun onMarkResult(result: Boolean?) {
        if (result == true) {
            getWaitOrderList(true)
        }
    }
    private fun getOrderCodeList(referenceIds:List<Int>,items:Int) {
        val mapIds = mutableMapOf<String, String>()
        // Only the brackets are removed here, so the spaces remain: [4, 5, 6] is sent as "4, 5,
        // 6".
        mapIds["order_detail_ids"] = referenceIds.toString()
            .replace("[", "").replace("]", "")
        UILog.d(mapIds.toString())
        addSubscribe(
            httpRepository.ordersPrintCode(mapIds, object : ResponseFlowable<List<GoodsCodeBean>>() {
                override fun onSuccess(data: List<GoodsCodeBean>?) {
                    if (data!=null&&data.size>0){
                        // The SKU count from codeOrdersCreate, not the number of codes, decides
                        // between the pick-codes dialog and the print-all confirmation.
                        if (items==1){
                            showCode(data)
                        }else{
                            // The list is cast to MutableList to fit the signature of
                            // showSelectCode.
                            showSelectCode(data as MutableList<GoodsCodeBean>)
                        }
                    }else{
                        XToastUtils.toast("拿货码不存在")
                    }
                }
                override fun onError(throwable: ResponseThrowable?) {
                    throwable?.message?.let { XToastUtils.toast(it) }
                }
            })
        )

    }
    //跳转到结算
    private fun gotoSettle() {
        mAdapter?.let {
            val orderSettParam = OrderSettParam()
            val saleOrder = mutableListOf<OrderParam.OrdersBean>()
            val returnOrder = mutableListOf<OrderParam.OrdersBean>()
            for (node in it.data) {
                if (node is ShopBean) {
                    for (goods in node.orders) {
                        for (skus in goods.skus) {
                            if (skus.isCheck) {
                                val skusBean = OrderParam.OrdersBean(skus)
                                if (skus.order_type==0){
                                    saleOrder.add(skusBean)
                                }else{
                                    returnOrder.add(skusBean)
                                }
                            }
                        }
                    }
                }
            }
            //未勾选任何商品
            if(saleOrder.size+returnOrder.size==0){
                XToastUtils.toast("请勾选商品")
                return
            }
            // Only non-empty lists are set on the param, so a pure sale selection leaves
            // return_orders unset.
            orderSettParam.apply {
                if (saleOrder.size>0){
                    setSale_orders(saleOrder)
                }
                if (returnOrder.size>0){
                    setReturn_orders(returnOrder)
                }
            }
            val intent = Intent(mView!!.context, OrderSettleActivity::class.java)
            // putExtra accepts OrderSettParam only as Serializable or Parcelable, and the settle
            // screen reads it under the "object_stable" key.
            intent.putExtra("object_stable", orderSettParam)
            ActivityUtils.startActivity(intent)
        }
    }
    /**
     * Called after the SKU update dialog confirms; the list redraws and the selection count is
     * taken again.
     */
    override fun onSkusConfirm() {
        mAdapter!!.notifyDataSetChanged()
        mView!!.selectGoodsCount()
    }
    override fun onSkusDialog2(skuData: MutableList<SkusBean>, settData: MutableList<SkusBean>) {

    }
    /**
     * This presenter has no child presenters.
     */
    override fun createPresenters(view: OrderStableFragment): Array<BaseFragPresenter<OrderStableFragment, *>> =
        arrayOf()
}
