/*
 * Loads the paged check-order list into the activity's refresh layout and adapter, filtered by the
 * typed customer text and by mOrderType. Pull-to-refresh, load-more and every text change all go
 * through getCheckOrderList, which shares mParams and mPageUtil across calls, so a filter set by
 * typing also applies to later load-more requests. A refresh asks for page 1 and replaces the
 * adapter data, while a load-more asks for the next page and appends to it.
 */
package com.obsalia.nahuobao.component.check

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.dbvips.lib.tools.PageUtil
import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.nahuobao.databinding.CheckActivityBinding
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.check.CheckListBean
import com.xuexiang.xui.utils.XToastUtils

/**
 * @description 订单抽单
 */
class CheckMulPresenter : IBaseMulActPresenter<CheckActivity>() {
    /**
     * Advanced with indexPage on refresh and nextPage on load-more, and recordCurrentPage runs
     * only after a successful response.
     */
    private var mPageUtil = PageUtil();

    /**
     * Request parameters reused by every call: page, pageSize and order_type are rewritten each
     * time, while customer is added or removed only by the text watcher.
     */
    private val mParams: MutableMap<String, String> = HashMap();

    /**
     * Sent as order_type and copied onto each returned bean, so rows carry the type they were
     * fetched for.
     */
    var mOrderType: Int = 0;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

        mView!!.viewBinder().refreshLayout.setOnRefreshListener {
            getCheckOrderList(true);
        };
        mView!!.viewBinder().refreshLayout.setOnLoadMoreListener {
            getCheckOrderList(false);
        };
        //搜索
        mView!!.viewBinder().etNameInput.apply {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (!TextUtils.isEmpty(s)) {
                        mParams.put("customer", s.toString());
                    } else {
                        mParams.remove("customer");
                    }
                    // Each keystroke sends its own page-1 request, so several can be in flight at
                    // once; the customer check in onSuccess decides which one is shown.
                    getCheckOrderList(true);
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {}

            })
        }
    }


    /**
     * 获取抽检列表
     */
    fun getCheckOrderList(refresh: Boolean) {

        if (refresh) {
            mPageUtil.indexPage();
            mParams["page"] = "1";
        } else {
            mPageUtil.nextPage();
            mParams["page"] = mPageUtil.getIntCurrentPage().toString();
        }
        mParams["pageSize"] = "20";
        mParams["order_type"] = mOrderType.toString();
        // Captured at send time so that onSuccess can tell whether the search text changed while
        // this request was pending.
        val customer = mParams["customer"]

        addSubscribe(httpRepository.orderScanCodeCheckList(mParams, object : ResponseFlowable<CheckListBean>() {

            override fun onSuccess(data: CheckListBean?) {
                // A refresh answered for an earlier search text is dropped; the refresh for the
                // current text answers too.
                if (refresh && customer != mParams["customer"]) return
                for (bean in data!!.data) {
                    bean.order_type = mOrderType;
                }
                if (refresh) {
                    mView!!.viewBinder().refreshLayout.finishRefresh();
                    // Clears an earlier no-more-data state so that load-more works again after the
                    // list is reloaded.
                    mView!!.viewBinder().refreshLayout.resetNoMoreData();
                    //刷新时，所有数据置为初始
                    mView!!.mAdapter!!.refresh(data.data);
                } else {
                    mView!!.viewBinder().refreshLayout.finishLoadMore();
                    mView!!.mAdapter!!.loadMore(data.data);
                }
                // When the response's to field is 0, load-more is switched off until the next
                // refresh resets it.
                if(data.to==0){
                    mView!!.viewBinder().refreshLayout.finishLoadMoreWithNoMoreData()
                }
                mView!!.loadingDialog()!!.dismiss();
                mPageUtil.recordCurrentPage();
            }

            override fun onError(throwable: ResponseThrowable?) {
                throwable?.message?.run {
                    XToastUtils.toast(this);
                }
                // The callback does not know which gesture started the request, so both indicators
                // are stopped.
                mView!!.viewBinder().refreshLayout.finishRefresh()
                mView!!.viewBinder().refreshLayout.finishLoadMore()
                mView!!.loadingDialog()!!.dismiss();
            }
        }))
    }

    override fun createPresenters(view: CheckActivity): Array<BaseActPresenter<CheckActivity, *>> =
            emptyArray()
}
