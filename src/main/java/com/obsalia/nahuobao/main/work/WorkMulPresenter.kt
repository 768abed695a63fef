/*
 * Drives the work screen. On view creation it shows the balance from the cached MMKV
 * "user_profile" parcel and caches the take and return failure-reason lists. On each start it
 * refreshes the user from the network. Requests go through getHttpRepository with ResponseFlowable
 * callbacks registered by addSubscribe. Results go to WorkFragment through mView, or into MMKV and
 * SPUtils. Every callback dereferences mView with !!, so the fragment must still be attached when
 * a response arrives.
 */
package com.obsalia.nahuobao.main.work

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dbvips.lib.tools.utils.SPUtils
import com.obsalia.base.presenter.BaseFragPresenter
import com.obsalia.nahuobao.basic.presenter.IBaseMulFragPresenter
import com.obsalia.nahuobao.databinding.WorkFragmentBinding
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.mine.UserInfoBean
import com.obsalia.repobean.bean.order.OrderLabel
import com.obsalia.repobean.bean.user.ProfileBean
import com.obsalia.repobean.bean.user.UserPermissionBean
import com.obsalia.repobean.gson.GsonFactory
import com.tencent.mmkv.MMKV

/**
 * 工作
 */
class WorkMulPresenter :
    IBaseMulFragPresenter<WorkFragment>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.onCreateView(inflater, container, savedInstanceState)
        // Shows the cached balance first, so the screen has a value before getUserInfo replaces it
        // in onStart.
        getLocalUserInfo()
        getFailurereasonList()
    }

    private fun getLocalUserInfo() {
        // If no profile is cached, run is skipped and nothing is shown.
        MMKV.defaultMMKV().decodeParcelable("user_profile", ProfileBean::class.java)?.run {
            mView!!.showAccountBalance(balance)
        }
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so coming back to the screen reloads balance
        // and account type.
        getUserInfo()
    }

    /**
     *  获取用户信息
     */
    fun getUserInfo() {
        // Without a cached profile there is no id to query, so the method returns before touching
        // honeTopTxMoneyBar or subscribing.
        val profile = MMKV.defaultMMKV()
            .decodeParcelable("user_profile", ProfileBean::class.java) ?: return
        val id = profile.id.toString()
        // Shown for the request. Both onSuccess and onError set it back to INVISIBLE and finish
        // refreshLayout's refresh.
        mView!!.viewBinder<WorkFragmentBinding>().honeTopTxMoneyBar.visibility = View.VISIBLE
        addSubscribe(getHttpRepository().getUserInfo(id, object : ResponseFlowable<UserInfoBean?>() {
            override fun onSuccess(data: UserInfoBean?) {
                mView!!.viewBinder<WorkFragmentBinding>().refreshLayout.finishRefresh()
                mView!!.viewBinder<WorkFragmentBinding>().honeTopTxMoneyBar.visibility = View.INVISIBLE
                // A null body skips the exemption_price write and both view updates, leaving
                // earlier values in place.
                data?.let {
                    SPUtils.getInstance().put("exemption_price", it.exemption_amount)
                }
                data?.run {
                    mView!!.showAccountBalance(balance)
                }
                data?.run {
                    mView!!.showAccountType(account_type)
                }
                // Reached on any successful response, even when data is null.
                getUserLoginPermissions()
            }

            override fun onError(throwable: ResponseThrowable?) {
                mView!!.viewBinder<WorkFragmentBinding>().refreshLayout.finishRefresh()
                mView!!.viewBinder<WorkFragmentBinding>().honeTopTxMoneyBar.visibility = View.INVISIBLE
            }

        }))
    }


    /**
     *  获取用户信息权限
     */
    fun getUserInfoPermissions() {
        // The bean is cached under "user_permission" and showAccountCode runs only for a non-null
        // body. Errors are ignored.
        addSubscribe(getHttpRepository().loginPermissions( object : ResponseFlowable<UserPermissionBean?>() {
            override fun onSuccess(data: UserPermissionBean?) {
                data?.let {
                    MMKV.defaultMMKV().encode(
                        "user_permission", data
                    )
                    mView!!.showAccountCode()
                }
            }

            override fun onError(throwable: ResponseThrowable?) {

            }

        }))
    }


    fun getFailurereasonList() {
        val mmkv = MMKV.defaultMMKV()
        // Two independent subscriptions with no set order of completion. Type 0 is stored as JSON
        // under "take_label" and type 1 under "return_label". A failed request leaves its earlier
        // string untouched.
        addSubscribe(getHttpRepository().orderFailurereasonList(0, object : ResponseFlowable<List<OrderLabel>?>() {
            override fun onSuccess(data: List<OrderLabel>?) {
                // Gson writes a null list as the text null, so a null body overwrites the cache
                // rather than skipping it.
                val dataStr = GsonFactory.buildGson().toJson(data)
                mmkv.encode(
                    "take_label", dataStr
                )
            }

            override fun onError(throwable: ResponseThrowable?) {

            }

        }))
        addSubscribe(getHttpRepository().orderFailurereasonList(1, object : ResponseFlowable<List<OrderLabel>?>() {
            override fun onSuccess(data: List<OrderLabel>?) {
                val dataStr = GsonFactory.buildGson().toJson(data)
                mmkv.encode(
                    "return_label", dataStr
                )
            }

            override fun onError(throwable: ResponseThrowable?) {

            }

        }))
    }


    /**
     * This fragment has no child presenters.
     */
    override fun createPresenters(view: WorkFragment): Array<BaseFragPresenter<WorkFragment, *>> {
        return arrayOf()
    }
}
