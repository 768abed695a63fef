package com.obsalia.base.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.obsalia.base.model.BaseModel
import com.obsalia.base.view.BaseView

abstract class BasePresenter<V : BaseView, M : BaseModel>
    : LifecycleObserver {
    /**
     * Null until initPresenter runs; only subclasses may reassign it.
     */
    var mView: V? = null
        protected set

    /** 与 mView 相同，供写作 getMView() 的调用 */
    @JvmName("view")
    fun getMView(): V? = mView

    /**
     * * 初始化presenter
     * @param view mView
     */
    open fun initPresenter(view: V) {
        mView = view
    }

    /**
     * * 添加生命周期的观察者
     * @param lifecycle this@Activity.lifecycle / this@Fragment.lifecycle
     */
    open fun initLifecycle(lifecycle: Lifecycle?) {
        // A null lifecycle is ignored; adding an observer already registered has no effect.
        lifecycle?.addObserver(this)
    }

    /**
     * * 移除生命周期观察者
     * @param lifecycle this@Activity.lifecycle / this@Fragment.lifecycle
     */
    open fun removeLifecycle(lifecycle: Lifecycle?) {
        // A null lifecycle is ignored.
        lifecycle?.removeObserver(this)
    }

    /** 是否存活 */
    fun isSurvival(): Boolean = mView != null && mView!!.isSurvival()
}
