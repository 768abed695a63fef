/*
 * Backs the scan-check screen: the camera callback shows a permission tip when setup fails, and
 * the QR callback hands each decoded string or failure to the view. getCodeInfo fetches the data
 * for one code, using the scan type and optional customer id held in CheckActivity.TAB, and the
 * view then shows or resets the customer info. submitUserCode collects every code from the view's
 * customer adapter into one ScanSubmitParam and closes the activity with RESULT_OK once the server
 * accepts it. getCustomerAdapter builds the rows of that adapter, each showing a customer's
 * checked and total counts.
 */
package com.obsalia.nahuobao.component.check

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.widget.TextView
import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.media.SoundEnum
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.nahuobao.basic.qrcode.CaptureFragmentNew
import com.obsalia.repobase.rx.response.EmptyEntity
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.check.CheckScanBean
import com.obsalia.repobean.bean.checkScan.ScanSubmitParam
import com.obsalia.repobean.bean.checkScan.ScanUserParam
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder
import com.xuexiang.xui.logs.UILog
import com.xuexiang.xui.utils.XToastUtils

/**
 * @description 扫码抽单
 */
class CheckScanMulPresenter : IBaseMulActPresenter<CheckScanActivityNew>() {
    /**
     * Kept across calls: code and order_type are overwritten each time, but a customer_id, once
     * put, stays in later requests because nothing here removes it.
     */
    val mParams: HashMap<String, String> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

    }


    /**
     * 相机初始化回调
     */
    var cameraInitCallBack: CaptureFragmentNew.CameraInitCallBack = CaptureFragmentNew.CameraInitCallBack { e ->
        if (e != null) {
            // When the callback passes a non-null value, the no-permission tip is shown; a null
            // value only logs success.
            CheckScanActivityNew.showNoPermissionTip(mView);
            UILog.e("照相机初始化失败");
        } else {
            UILog.d("照相机初始化成功");
        }
    }

    /**
     * 二维码扫描回调
     */
    var analyzeCallback: QRCodeAnalyzeUtils.AnalyzeCallback = object : QRCodeAnalyzeUtils.AnalyzeCallback {
        override fun onAnalyzeSuccess(bitmap: Bitmap, result: String) {
            // Decoding happens in the library, and what to do with the decoded string is left to
            // the view.
            mView!!.handleAnalyzeSuccess(bitmap, result);
        }

        override fun onAnalyzeFailed() {
            mView!!.handleAnalyzeFailed();
        }
    }

    /**
     * 获取二维码对应数据
     */
    fun getCodeInfo(code: String) {

        // Both callbacks dismiss this dialog; on error the view also shows an error tip and clears
        // the customer info left from the last scan.
        mView!!.loadingDialog()!!.show();
        mParams.put("code", code)
        mParams.put("order_type", CheckActivity.TAB.SCANTYPE.toString())
        if (CheckActivity.TAB.CUSTOMERID.isNotEmpty()) {
            mParams.put("customer_id", CheckActivity.TAB.CUSTOMERID)
        }
        addSubscribe(httpRepository.orderScanCodeCheckShow(mParams, object : ResponseFlowable<CheckScanBean>() {

            override fun onSuccess(data: CheckScanBean?) {
                mView!!.loadingDialog()!!.dismiss();
                mView!!.showCustomerInfo(data);
            }

            override fun onError(throwable: ResponseThrowable?) {
                throwable?.message?.run {
                    XToastUtils.toast(this);
                }
                mView!!.showErrorTips(SoundEnum.PLEASE_REMOVE_MASK);
                mView!!.loadingDialog()!!.dismiss();
                mView!!.resetCustomerInfo()
            }
        }))
    }


    /**
     * 提交扫码抽单数量
     */
    fun submitUserCode() {
        mView!!.loadingDialog()!!.show()
        var param = ScanSubmitParam();
        // Walks customer, then order, then code, passing every scanned code of every customer to
        // the one parameter object, so all scans go up in a single request.
        for (customer in mView!!.mCustomerAdapter.getData()) {
            for (order in customer.order) {
                for (code in order.codes) {
                    param.setScanCodeParam(code);
                }
            }
        }
        addSubscribe(httpRepository.orderScanCodeCheck(param, object : ResponseFlowable<EmptyEntity>() {

            override fun onSuccess(data: EmptyEntity?) {
                mView!!.loadingDialog()!!.dismiss();
                // RESULT_OK tells the caller the submission went through; on error the activity
                // stays open with its data, so the user can submit again.
                mView!!.setResult(Activity.RESULT_OK);
                mView!!.finish();
            }

            override fun onError(throwable: ResponseThrowable?) {
                throwable?.message?.run {
                    XToastUtils.toast(this);
                }
                mView!!.loadingDialog()!!.dismiss();
            }
        }))
    }

    fun getCustomerAdapter(): BaseRecyclerAdapter<ScanUserParam> {
        return object : BaseRecyclerAdapter<ScanUserParam>() {

            override fun bindData(holder: RecyclerViewHolder, position: Int, item: ScanUserParam) {
                // totalNum sums each order's total_num, and totalCheckNum sums total_check_num
                // plus the scan_num of every code under that order. For example, orders with
                // totals 10 and 5, already checked 2 and 1, and codes scanned 3 times in all give
                // 6/15.
                var totalNum: Int = 0
                var totalCheckNum: Int = 0;
                item.order.forEach { order ->
                    totalNum += order.total_num;
                    totalCheckNum += order.total_check_num;
                    order.codes.forEach { code ->
                        totalCheckNum += code.scan_num;
                    }
                }

                (holder.getView(R.id.tv_customer_name) as TextView).apply {
                    // Row 0 is drawn bold and larger; the else branch resets both flag and size
                    // because recycled holders would otherwise keep the first row's look.
                    // Assigning paintFlags replaces every flag rather than adding one.
                    if (position == 0) {
                        paintFlags = Paint.FAKE_BOLD_TEXT_FLAG;
                        textSize = mView!!.resources.getDimension(R.dimen.sp_5)
                    } else {
                        paintFlags = Paint.LINEAR_TEXT_FLAG;
                        textSize = mView!!.resources.getDimension(R.dimen.sp_4)
                    }
                }
                (holder.getView(R.id.tv_customer_num) as TextView).apply {
                    if (position == 0) {
                        paintFlags = Paint.FAKE_BOLD_TEXT_FLAG;
                        textSize = mView!!.resources.getDimension(R.dimen.sp_5)
                    } else {
                        paintFlags = Paint.LINEAR_TEXT_FLAG;
                        textSize = mView!!.resources.getDimension(R.dimen.sp_4)
                    }
                }
                holder.text(R.id.tv_customer_name, String.format("客户：%s", item.customer_name))
                holder.text(R.id.tv_customer_num, String.format("%s/%s", totalCheckNum, totalNum))
                holder.image(R.id.iv_arrow, R.mipmap.user_info_right)
            }

            override fun getItemLayoutId(viewType: Int): Int {
                return R.layout.check_item_customer;
            }

        };
    }

    override fun createPresenters(view: CheckScanActivityNew): Array<BaseActPresenter<CheckScanActivityNew, *>> =
            emptyArray()
}
