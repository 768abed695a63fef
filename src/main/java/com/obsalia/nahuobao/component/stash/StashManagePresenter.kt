/*
 * Requests warehouse statistics and converts each section of the response into a
 * title/content/type map, which it appends to the management screen's adapter. Sections are
 * checked in a fixed order (take, returnX, save), so the rows appear in that order and each
 * carries type "1", "2" or "3". A failed request only shows a toast when there is an error
 * message.
 */
package com.obsalia.nahuobao.component.stash

import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.shipping.ShippingBean
import com.xuexiang.xui.utils.XToastUtils

class StashManagePresenter : IBaseMulActPresenter<StashManageActivity>() {
    /**
     * This presenter has no child presenters.
     */
    override fun createPresenters(view: StashManageActivity): Array<BaseActPresenter<StashManageActivity, *>> {
        return arrayOf()
    }

    /**
     * 获取仓库统计
     */
    fun getWarehouseStatis(){
        addSubscribe(httpRepository.getWarehouseStatis(object : ResponseFlowable<ShippingBean>(){
            override fun onSuccess(data: ShippingBean?) {
                // An empty response adds no rows, so the list stays empty.
                if(null == data){
                    return
                }
                // A section adds a row only when the response has it, so the list can hold zero to
                // three rows.
                if(null != data.take){
                    val map = HashMap<String, String>()
                    map.put("title","拿货仓")
                    // A missing count prints as "null", which is then replaced with "0"; for
                    // example, sku_nums 3 with goods_num null gives "3款0件".
                    map.put("content",String.format("%s款%s件",data.take.sku_nums.toString().replace("null","0"),data.take.goods_num.toString().replace("null","0")))
                    map.put("type","1")
                    mView!!.mAdapter!!.add(map)
                }
                if(null != data.returnX){
                    val map = HashMap<String, String>()
                    map.put("title","退货仓")
                    map.put("content",String.format("%s款%s件",data.returnX.sku_nums.toString().replace("null","0"),data.returnX.goods_num.toString().replace("null","0")))
                    map.put("type","2")
                    mView!!.mAdapter!!.add(map)
                }
                if(null != data.save){
                    val map = HashMap<String, String>()
                    map.put("title","退货失败仓")
                    map.put("content",String.format("%s款%s件",data.save.sku_nums.toString().replace("null","0"),data.save.goods_num.toString().replace("null","0")))
                    map.put("type","3")
                    mView!!.mAdapter!!.add(map)
                }
            }

            // An error without a message is dropped silently.
            override fun onError(throwable: ResponseThrowable?) {
                if(null != throwable?.message){
                    XToastUtils.toast(throwable.message!!)
                }
            }
        }))
    }
}
