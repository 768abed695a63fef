/*
 * Handles the order fragment's print-label button. It gathers the checked skus from the node
 * adapter held by the fragment's main presenter, requests their goods codes from the server, and
 * sends them to the XinYe printer. With one checked sku, the codes open in an OrderLabelDialog
 * whose confirm callback reaches onCodeConfirm. With several, a confirmation dialog calls
 * onCodeConfirm directly. The click listener is wired in onCreateView, so mView is attached before
 * any of this can run.
 */
package com.obsalia.nahuobao.main.order.preserters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obsalia.nahuobao.basic.dialog.CustomDialog
import com.obsalia.nahuobao.basic.presenter.IBaseFragPresenter
import com.obsalia.nahuobao.databinding.OrderFragmentBinding
import com.obsalia.nahuobao.main.order.OrderFragment
import com.obsalia.nahuobao.main.order.dialog.OrderLabelDialog
import com.obsalia.nahuobao.printer.xinye.XinYePrinter
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.order.ShopBean
import com.obsalia.repobean.bean.print.GoodsCodeBean
import com.xuexiang.xui.logs.UILog
import com.xuexiang.xui.utils.XToastUtils

class CodePresenter : IBaseFragPresenter<OrderFragment>(), OrderLabelDialog.OnCodeListener {

    /**
     * Held only while the dialog exists; its dismiss listener resets it to null, so a later call
     * builds a new dialog.
     */
    private var orderCode: OrderLabelDialog? = null

    /**
     * Walks every ShopBean in the adapter down through its orders to their skus, counting the
     * checked skus and collecting all of their order detail ids. Items of other types are skipped,
     * and a null adapter does nothing.
     */
    private fun codeOrdersCreate() {
        val adapter = mView!!.mPresenter!!.nodeAdapter
        if (adapter != null) {
            var checkedSkuCount = 0
            var orderids: MutableList<Int> = mutableListOf<Int>()
            for (data in adapter.data) {
                when (data) {
                    is ShopBean -> {
                        for (order in data.orders) {
                            for (sku in order.skus) {
                                if (sku.isCheck) {
                                    checkedSkuCount++
                                    orderids.addAll(sku.order_detail_ids)
                                }
                            }
                        }
                    }
                }
            }
            // Checked skus whose id lists are all empty also end here, since only the collected
            // ids are tested.
            if (orderids.isEmpty()){
                XToastUtils.toast("请勾选商品")
                return
            }
            getOrderCodeList(orderids,checkedSkuCount)
        }
    }

    private fun getOrderCodeList(ids:MutableList<Int>, checkedSkuCount: Int){
        val body = HashMap<String, String>()
        // The list's toString with the brackets removed gives a comma-separated value, for example
        // [3, 7] becomes "3, 7" with the space kept.
        body["order_detail_ids"] = ids.toString().replace("[", "").replace("]", "")
        UILog.d(body.toString())
        // The loading dialog is dismissed in both onSuccess and onError.
        mView!!.loadingDialog()?.show()
        addSubscribe(
            httpRepository.ordersPrintCode(body, object : ResponseFlowable<List<GoodsCodeBean>>() {
                override fun onSuccess(data: List<GoodsCodeBean>?) {
                    mView!!.loadingDialog()?.dismiss()
                    // A null or empty reply shows a toast and prints nothing.
                    if (data!=null&&data.isNotEmpty()){
                        // a single checked sku prints directly, several ask for confirmation first
                        if (checkedSkuCount==1){
                            showCode(data)
                        }else{
                            showSelectCode(data as MutableList<GoodsCodeBean>)
                        }
                    }else{
                        XToastUtils.toast("拿货码不存在")
                    }
                }

                override fun onError(e: ResponseThrowable?) {
                    e?.message?.let { XToastUtils.toast(it) }
                    mView!!.loadingDialog()?.dismiss()
                }
            })
        )
    }

    fun showCode(codes: List<GoodsCodeBean>) {
        if (codes.isEmpty()){
            XToastUtils.toast("无拿货码可打印")
            return
        }
        if (orderCode==null){
            orderCode=OrderLabelDialog(mView!!.context)
            orderCode!!.setOnDismissListener { orderCode=null }
            orderCode!!.setCodeListener(this)
        }
        orderCode!!.show()
        orderCode!!.setData(codes)
    }

    /**
     * Confirming prints all the codes at once through onCodeConfirm, without opening the label
     * dialog; cancelling only closes it. Nothing happens if the fragment has no context.
     */
    fun showSelectCode(codes: MutableList<GoodsCodeBean>) {
        mView!!.context?.let {
            CustomDialog.Builder(it)
                .title("打印")
                .content("是否确认打印勾选商品")
                .positiveText("确定")
                .negativeText("取消")
                .onNegative { dialog, _ -> dialog.dismiss() }
                .onPositive { dialog, _ ->
                    onCodeConfirm(codes)
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onCreateView(inflater, container, savedInstanceState)
        mView!!.viewBinder<OrderFragmentBinding>().tvPrintLabel.setOnClickListener {
            codeOrdersCreate()
        }
    }

    override fun onCodeConfirm(selectCodes: MutableList<GoodsCodeBean>?) {
        UILog.d("已选择${selectCodes?.size}条 拿货码")
        // Sends the selected codes to the shared XinYePrinter instance.
        XinYePrinter.INSTANCE.printTakeCodeContent(selectCodes!!)
    }

}
