/*
 * Activity presenters get the six callbacks from onCreate to onDestroy as empty bodies, so a
 * subclass overrides only the ones it needs. V and M go unchanged to BasePresenter.
 */
package com.obsalia.base.presenter

import android.os.Bundle
import com.obsalia.base.inter.ActivityLifeCycle
import com.obsalia.base.model.BaseModel
import com.obsalia.base.view.BaseView

/**
 * Activity的P基础类：BaseActivity 把 Activity 的各生命周期回调转给它，默认什么也不做，子类按需覆盖。
 */
abstract class BaseActPresenter<V : BaseView, M : BaseModel> : BasePresenter<V, M>(), ActivityLifeCycle {

    override fun onCreate(savedInstanceState: Bundle?) {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy() {}
}
