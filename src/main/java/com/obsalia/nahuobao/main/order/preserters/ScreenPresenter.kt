/*
 * Keeps the order list's filters in the fragment's shared query map mParams and reloads the list
 * through mView's mPresenter after each change. The search box, the order-type radio group, four
 * status check boxes and the screening dialog each set or remove only their own keys in mParams,
 * so filters from different controls add up. The dialog gets a separate map, marketParams, and
 * sends its choices back through onScreenConfirm. onCreateView must run before any handler fires,
 * because every handler dereferences mView with !!.
 */
package com.obsalia.nahuobao.main.order.preserters

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.RadioGroup
import com.dbvips.lib.tools.utils.StringUtils
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.presenter.IBaseFragPresenter
import com.obsalia.nahuobao.basic.utils.AppHelper
import com.obsalia.nahuobao.main.order.OrderFragment
import com.obsalia.nahuobao.main.order.dialog.OrderScreenDialog
import com.xuexiang.xui.logs.UILog

class ScreenPresenter : IBaseFragPresenter<OrderFragment>(), OrderScreenDialog.OnScreenListener {

    /**
     * This map is reused each time the dialog opens. Each tap on tvScreen overwrites type, is_take
     * and order_type before the map is handed to a new OrderScreenDialog.
     */
    private val marketParams = HashMap<String, String>()
    private var orderScreen: OrderScreenDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onCreateView(inflater, container, savedInstanceState)

        mView!!.viewBinder().tvScreen.setOnClickListener {
            marketParams["type"] = "1"
            marketParams["is_take"] = "0"
            // order_type for the dialog is read from the current state of rgTabType through
            // AppHelper.getRadioType.
            val radioType = AppHelper.getRadioType(mView!!.viewBinder().rgTabType)
            marketParams["order_type"] = radioType
            orderScreen = OrderScreenDialog(mView!!.context, marketParams)
            orderScreen?.let {
                it.setOnDismissListener {
                }
            }
            orderScreen?.let {
                it.setScreenListener(this)
                it.show()
            }
        }
        // Only IME_ACTION_DONE runs the search. Returning false leaves the default editor-action
        // handling in place.
        mView!!.viewBinder().etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                setInputItemNo(v.getText().toString().trim())
            }
            return@setOnEditorActionListener false
        }
        mView!!.viewBinder().etSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                // Emptying the box drops search_key and reloads at once, so the full list returns
                // without pressing Done. Non-empty typing does not search until Done.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (StringUtils.isEmpty(s)) {
                        setInputItemNo("")
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            })

        // rbTab01 is checked before typeScreen is attached, so this first check does not trigger a
        // refresh.
        mView!!.viewBinder().rbTab01.isChecked = true
        mView!!.viewBinder().rgTabType.setOnCheckedChangeListener(typeScreen)
        mView!!.viewBinder().cbNotPrint.setOnCheckedChangeListener(stateScreen)
        mView!!.viewBinder().cbPrint.setOnCheckedChangeListener(stateScreen)
        mView!!.viewBinder().cbNotWrite.setOnCheckedChangeListener(stateScreen)
        mView!!.viewBinder().cbPick.setOnCheckedChangeListener(stateScreen)
    }

    /**
     * An empty string removes search_key instead of sending an empty value. The list is refreshed
     * in either case.
     */
    fun setInputItemNo(str: String) {
        if (!StringUtils.isEmpty(str)) {
            mView!!.mParams.put("search_key", str)
        } else {
            mView!!.mParams.remove("search_key")
        }
        mView!!.mPresenter!!.refreshOrderList()
    }

    private val typeScreen = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        onTypeScreenChecked(group, checkedId)
    }

    /**
     * rb_tab01 removes order_type, so no type filter applies. rb_tab02 sends "0" and rb_tab03
     * sends "1". Any other id changes nothing but still triggers a refresh.
     */
    private fun onTypeScreenChecked(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_tab01 -> {
                mView!!.mParams.remove("order_type")
            }
            R.id.rb_tab02 -> {
                mView!!.mParams.put("order_type", "0")
            }
            R.id.rb_tab03 -> {
                mView!!.mParams.put("order_type", "1")
            }
        }
        UILog.d("mParams=>" + mView!!.mParams)
        mView!!.mPresenter!!.refreshOrderList()
    }

    private val stateScreen = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onStateScreenChecked(buttonView, isChecked)
    }

    /**
     * is_print is rebuilt from both print boxes. Only not-print checked gives "0", and only print
     * checked gives "1". If both or neither are checked, the key is left out, so no print filter
     * applies. is_write and is_pick each follow a single box: checked adds "0" or "1", and
     * unchecked removes the key.
     */
    private fun onStateScreenChecked(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.cb_not_print, R.id.cb_print -> {
                val notPrint = mView!!.viewBinder().cbNotPrint.isChecked
                val print = mView!!.viewBinder().cbPrint.isChecked
                mView!!.mParams.remove("is_print")
                if (notPrint && !print) {
                    mView!!.mParams.put("is_print", "0")
                }
                if (!notPrint && print) {
                    mView!!.mParams.put("is_print", "1")
                }
            }
            R.id.cb_not_write -> {
                mView!!.mParams.remove("is_write")
                if (isChecked) {
                    mView!!.mParams.put("is_write", "0")
                }
            }
            R.id.cb_pick -> {
                mView!!.mParams.remove("is_pick")
                if (isChecked) {
                    mView!!.mParams.put("is_pick", "1")
                }
            }
        }
        UILog.d("mParams=>" + mView!!.mParams)
        mView!!.mPresenter!!.refreshOrderList()
    }

    /**
     * Each non-empty set becomes a comma-joined string by stripping brackets and spaces from
     * toString(). For example, {3, 7} becomes "[3, 7]" and then "3,7". An empty set removes its
     * key, so clearing a choice in the dialog clears that filter.
     */
    override fun onScreenConfirm(
        customerIds: MutableSet<Int>,
        takeTagIds: MutableSet<Int>,
        returnTagIds: MutableSet<Int>,
        marketIds: MutableSet<Int>,
        floorIds: MutableSet<Int>,
        doorIds: MutableSet<Int>
    ) {
        if (customerIds.size > 0) {
            mView!!.mParams.put("customer_ids", customerIds.toString().replace("[", "").replace("]", "").replace(" ", ""))
        } else {
            mView!!.mParams.remove("customer_ids")
        }
        // Take and return tag ids are merged into one failure_reason_ids value. LinkedHashSet
        // keeps insertion order, take ids first, and drops duplicates, so id 5 in both sets
        // appears once.
        val failureReasonIds = LinkedHashSet<Int>()
        if (takeTagIds.size > 0) {
            failureReasonIds.addAll(takeTagIds)
        }
        if (returnTagIds.size > 0) {
            failureReasonIds.addAll(returnTagIds)
        }
        if (failureReasonIds.size > 0) {
            mView!!.mParams.put("failure_reason_ids", failureReasonIds.toString().replace("[", "").replace("]", "").replace(" ", ""))
        } else {
            mView!!.mParams.remove("failure_reason_ids")
        }
        if (marketIds.size > 0) {
            mView!!.mParams.put("market_ids", marketIds.toString().replace("[", "").replace("]", "").replace(" ", ""))
        } else {
            mView!!.mParams.remove("market_ids")
        }
        if (floorIds.size > 0) {
            mView!!.mParams.put("floor_ids", floorIds.toString().replace("[", "").replace("]", "").replace(" ", ""))
        } else {
            mView!!.mParams.remove("floor_ids")
        }
        if (doorIds.size > 0) {
            // doorIds are sent under the key shop_ids.
            mView!!.mParams.put("shop_ids", doorIds.toString().replace("[", "").replace("]", "").replace(" ", ""))
        } else {
            mView!!.mParams.remove("shop_ids")
        }
        UILog.d("mParams=>" + mView!!.mParams)
        mView!!.mPresenter!!.refreshOrderList()
    }

}
