/*
 * Base presenter for fragment screens, mirroring the activity presenter. Subscriptions given to
 * addSubscribe share one CompositeDisposable created on first add, and onDestroy clears it. HTTP
 * access goes through the repository held by DataRepositoryManager.
 */
package com.obsalia.nahuobao.basic.presenter

import com.obsalia.base.model.BaseModel
import com.obsalia.base.presenter.BaseFragPresenter
import com.obsalia.nahuobao.basic.IBaseView
import com.obsalia.nahuobao.basic.data.DataRepositoryManager
import com.xuexiang.xui.utils.XToastUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 功能：基础的Fragment的P基础类
 * @param V
 */
open class IBaseFragPresenter<V : IBaseView>() : BaseFragPresenter<V, BaseModel>() {

    private var mCompositeDisposable: CompositeDisposable? = null
    /**
     * The type is inferred as non-null HttpRepository, taken from the shared manager at
     * construction.
     */
    protected val httpRepository =
        DataRepositoryManager.getInstance()!!.httpRepository

    /**
     * 添加订阅者
     *
     * @param disposable
     */
    protected fun addSubscribe(disposable: Disposable) {
        if (mCompositeDisposable == null)
            mCompositeDisposable = CompositeDisposable()

        mCompositeDisposable!!.add(disposable)
    }

    /**
     * 取消订阅
     *
     * @param disposable
     */
    protected fun removeSubscribe(disposable: Disposable?) {
        // With no earlier addSubscribe the container is still null, so the given disposable is
        // left untouched.
        if (mCompositeDisposable != null && disposable != null) {
            if (!disposable.isDisposed)
                disposable.dispose()

            mCompositeDisposable!!.remove(disposable)
        }
    }

    override fun onDestroy() {
        // clear disposes every tracked subscription but keeps the container usable for later adds.
        super.onDestroy()
        // Requests still running when the screen is destroyed are stopped with it.
        mCompositeDisposable?.clear()
    }

    protected fun showToast(message: String?) {
        message?.let { XToastUtils.toast(it) }
    }
}
