/*
 * Base presenter for activity screens. Each Rx subscription a subclass starts is passed to
 * addSubscribe, which gathers them in one CompositeDisposable made on first use. onDestroy then
 * clears them all at once. The HTTP repository comes from the shared DataRepositoryManager.
 */
package com.obsalia.nahuobao.basic.presenter

import com.obsalia.base.model.BaseModel
import com.obsalia.base.presenter.BaseActPresenter
import com.obsalia.nahuobao.basic.IBaseView
import com.obsalia.nahuobao.basic.data.DataRepositoryManager
import com.obsalia.repohttpapi.HttpRepository
import com.xuexiang.xui.utils.XToastUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 功能：基础的Activity的P基础类
 * @param V
 */
open class IBaseActPresenter<V : IBaseView>() : BaseActPresenter<V, BaseModel>() {

    private var mCompositeDisposable: CompositeDisposable? = null
    /**
     * Read when the presenter is constructed. Because getInstance builds the manager on first
     * call, every presenter holds the same HttpRepository.
     */
    protected val httpRepository: HttpRepository? = DataRepositoryManager.getInstance()!!.httpRepository

    /**
     * 添加订阅者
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
     * @param disposable
     */
    protected fun removeSubscribe(disposable: Disposable?) {
        // Until addSubscribe has run, the container is null and this call does nothing, not even
        // disposing the disposable it was given.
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

    fun showToast(message: String?) {
        // A null message shows no toast.
        message?.let { XToastUtils.toast(it) }
    }
}
