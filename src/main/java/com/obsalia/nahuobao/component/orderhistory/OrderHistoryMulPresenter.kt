package com.obsalia.nahuobao.component.orderhistory

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.RadioGroup
import com.dbvips.lib.tools.utils.StringUtils
import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulActPresenter
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.repobase.event.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * The header's type tabs, search box and filter button reach the two pages only through EventBus:
 * both pages take Type and Search; the filter button opens the dialog of the page shown
 * (Stable for 待结算, Finish for 已结算).
 */
class OrderHistoryMulPresenter : IBaseMulActPresenter<OrderHistoryActivity>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mView!!.viewBinder().tvScreen.setOnClickListener {
            // The dialog gets the currently selected type ("-1" for 全部).
            val radioType = AppHelper.getRadioType(mView!!.viewBinder().rgTabType)
            when (mView!!.currentSelectTab) {
                1 -> EventBus.getDefault().post(MessageEvent.Finish(radioType))
                else -> EventBus.getDefault().post(MessageEvent.Stable(radioType))
            }
        }
        mView!!.viewBinder().etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                EventBus.getDefault().post(MessageEvent.Search(v.text.toString().trim()))
            }
            // Returning false leaves the action unconsumed, so the editor's default Done handling
            // still runs.
            return@setOnEditorActionListener false
        }
        mView!!.viewBinder().etSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Clearing the field drops the search without waiting for Done.
                    if (StringUtils.isEmpty(s)) {
                        EventBus.getDefault().post(MessageEvent.Search(""))
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            })

        // Checked before the listener is attached, so this initial selection posts nothing.
        mView!!.viewBinder().rbTab01.isChecked = true
        mView!!.viewBinder().rgTabType.setOnCheckedChangeListener(typeScreen)
    }

    private val typeScreen = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        // "-1" (全部) makes the pages drop order_type; "0" 拿货, "1" 退货.
        EventBus.getDefault().post(MessageEvent.Type(AppHelper.getRadioType(group)))
    }

    override fun createPresenters(view: OrderHistoryActivity): Array<BaseActPresenter<OrderHistoryActivity, *>> {
        // No child presenters.
        return arrayOf()
    }
}
