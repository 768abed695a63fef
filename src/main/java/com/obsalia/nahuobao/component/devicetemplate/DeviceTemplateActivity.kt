/*
 * Shows the available print templates in a list, where each row can print a sample with that
 * template or make it the stored default. The list itself comes from DeviceTemplateMulPresenter,
 * which refreshes mAdapter. The chosen template is kept as an int under the "template" key in
 * SPUtils. Each row binding reads that key again to label the row in use. Choosing a template maps
 * its display name to an id, saves it, and closes the screen.
 */
package com.obsalia.nahuobao.component.devicetemplate

import android.os.Bundle
import android.view.View

import com.dbvips.lib.tools.utils.SPUtils
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.IBaseMulActivity
import com.obsalia.nahuobao.databinding.DeviceActivityTemplateBinding
import com.obsalia.nahuobao.printer.xinye.XinYePrinter
import com.obsalia.repobean.bean.device.TemplateListBean
import com.obsalia.repobean.bean.print.GoodsCodeBean
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.utils.XToastUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

class DeviceTemplateActivity : IBaseMulActivity<DeviceTemplateMulPresenter, DeviceActivityTemplateBinding>() {

    /**
     * Created by getAdapter from initView. The presenter calls refresh on it through a non-null
     * assertion, so it must exist before a template list response arrives.
     */
    var mAdapter: BaseRecyclerAdapter<TemplateListBean.TemplateBean>? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.device_activity_template
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun initTitleBar(titleBar: TitleBar) {
        titleBar
                .setTitle("打印模板")
                .setLeftClickListener(View.OnClickListener { finish() })
    }

    override fun initView() {
        WidgetUtils.initRecyclerView(viewBinder().recyclerView, 0, 0)
        viewBinder().recyclerView.adapter = getAdapter()
    }

    /**
     * Builds the anonymous adapter only on the first call and returns the same instance
     * afterwards, so every refresh goes into the adapter attached to the recycler view.
     */
    private fun getAdapter(): BaseRecyclerAdapter<TemplateListBean.TemplateBean> {

        if (mAdapter == null) {
            mAdapter = object : BaseRecyclerAdapter<TemplateListBean.TemplateBean>() {

                override fun bindData(holder: RecyclerViewHolder, position: Int, item: TemplateListBean.TemplateBean) {
                    holder.text(R.id.device_mould_title, item.name ?: "")
                    holder.image(R.id.device_mould_img, item.img)
                    holder.click(R.id.device_mould_02, View.OnClickListener {
                        printTemplate(item)

                    })
                    holder.click(R.id.device_mould_03, View.OnClickListener {
                        // The choice goes by the item's display name. setPrintTemplate, not
                        // item.id, decides which id is stored.
                        setPrintTemplate(item.name!!)
                    })

                    // Read on every bind, with 2 as the default when nothing is saved. So before
                    // any choice, the row whose id is 2 shows "已使用" and all others show "使用".
                    var templateId: Int = SPUtils.getInstance().getInt("template", 2)
                    if (item.id == templateId) {
                        holder.text(R.id.device_mould_03, "已使用")
                    } else {
                        holder.text(R.id.device_mould_03, "使用")
                    }
                }

                override fun getItemLayoutId(viewType: Int): Int {
                    return R.layout.device_item_template
                }
            }
        }

        return mAdapter as BaseRecyclerAdapter<TemplateListBean.TemplateBean>
    }

    /**
     * Builds one sample GoodsCodeBean from testPrintBean, wraps it in a single-item list and
     * passes it to XinYePrinter together with the row's id as the template argument.
     */
    fun printTemplate(bean: TemplateListBean.TemplateBean) {

        var sampleBean = GoodsCodeBean().testPrintBean()
        var list = ArrayList<GoodsCodeBean>()
        list.add(sampleBean)
        XinYePrinter.INSTANCE.printTakeCodeContent(list, bean.id)
    }

    /**
     * Only two names are recognized: "二维码" stores 1 and "条形码" stores 2, and both then finish the
     * activity. Any other name only shows a toast, and the stored value and the screen stay as
     * they are.
     */
    fun setPrintTemplate(name: String) {
        if (name == "二维码") {
            XToastUtils.toast("已设置二维码模板")
            SPUtils.getInstance().put("template", 1)
            finish()
        } else if (name == "条形码") {
            XToastUtils.toast("已设置条形码模板")
            SPUtils.getInstance().put("template", 2)
            finish()
        } else {
            XToastUtils.toast("模板名称有误")
        }
    }


    override fun initListener() {
    }
}
