/*
 * Base presenter for multi-presenter activity screens. It adds the shared local repository and a
 * login-permission fetch to the usual subscription tracking. addSubscribe puts subscriptions into
 * one CompositeDisposable created on first use, and onDestroy clears it, so the permission request
 * ends with the screen. getHttpRepository returns the same object as the property; its JVM name is
 * changed because the property's own getter already compiles to getHttpRepository.
 */
package com.obsalia.nahuobao.basic.presenter

import com.obsalia.base.presenter.BaseMulActPresenter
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
 * 功能：Activity的view的P基础类
 *
 * @param V
 */
abstract class IBaseMulActPresenter<V : IBaseView> : BaseMulActPresenter<V>() {

    private var mCompositeDisposable: CompositeDisposable? = null
    /**
     * Both repositories are looked up once, at construction, so every presenter shares the
     * manager's single instances.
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
        // The disposable is disposed directly as well, so one that was never added is still
        // stopped, provided the container exists.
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
     * The returned subscription is tracked so it is cleared in onDestroy. Only a successful
     * response with non-null data changes stored state: the bean is written to the default MMKV
     * store under user_permission, replacing any earlier value. A null payload or an error leaves
     * the stored value as it was.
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
