/*
 * Base presenter for multi-presenter fragment screens, matching the activity version. It exposes
 * the shared HTTP and local repositories and tracks subscriptions in a CompositeDisposable made on
 * first add and cleared in onDestroy. It can fetch login permissions into MMKV. getHttpRepository
 * has a different JVM name so that it does not collide with the getter generated for the
 * httpRepository property.
 */
package com.obsalia.nahuobao.basic.presenter

import com.obsalia.base.presenter.BaseMulFragPresenter
import com.obsalia.nahuobao.basic.IBaseView
import com.obsalia.nahuobao.basic.data.DataRepositoryManager
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repobean.bean.user.UserPermissionBean
import com.obsalia.repohttpapi.HttpRepository
import com.obsalia.repolocalapi.LocalRepository
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.utils.XToastUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 功能：碎片的view的P基础类
 *
 * @param V
 */
abstract class IBaseMulFragPresenter<V : IBaseView> : BaseMulFragPresenter<V>() {

    private var mCompositeDisposable: CompositeDisposable? = null
    /**
     * Fetched from DataRepositoryManager when the fragment presenter is created; the manager is
     * built on first use if needed.
     */
    protected val httpRepository: HttpRepository =
        DataRepositoryManager.getInstance()!!.httpRepository
    protected val localRepository: LocalRepository =
        DataRepositoryManager.getInstance()!!.localRepository

    /** 与 httpRepository 相同，供写作 getHttpRepository() 的调用 */
    @JvmName("httpRepositoryOf")
    protected fun getHttpRepository(): HttpRepository = httpRepository


    /**
     * 添加订阅者
     *
     * @param disposable
     */
    protected fun addSubscribe(disposable: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }

        mCompositeDisposable!!.add(disposable)
    }

    /**
     * 取消订阅
     *
     * @param disposable
     */
    protected fun removeSubscribe(disposable: Disposable?) {
        // Nothing happens while the container is null, so the disposable passed in stays active in
        // that case.
        if (mCompositeDisposable != null && disposable != null) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
            mCompositeDisposable!!.remove(disposable)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Requests still running when the screen is destroyed are stopped with it.
        mCompositeDisposable?.clear()
    }

    protected fun showToast(message: String?) {
        message?.let { XToastUtils.toast(it) }
    }


    /**
     * The request's subscription goes through addSubscribe and is disposed when onDestroy clears
     * the container. On success, non-null permission data overwrites the user_permission entry in
     * the default MMKV store. When the data is null or the request fails, nothing is written.
     */
    fun getUserLoginPermissions() {
        addSubscribe(
            httpRepository.loginPermissions(object :
                ResponseFlowable<UserPermissionBean>() {
                override fun onSuccess(data: UserPermissionBean?) {
                    data?.let {
                        MMKV.defaultMMKV().encode("user_permission", it)
                    }
                }

                override fun onError(throwable: ResponseThrowable?) {
                }
            })
        )
    }
}
