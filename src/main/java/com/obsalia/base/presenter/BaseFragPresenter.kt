/*
 * Twelve open no-op hooks run in fragment lifecycle order, from onAttach to onDetach. Unlike the
 * activity presenter, this class implements no lifecycle interface, so each hook runs only when
 * the fragment calls it by name.
 */
package com.obsalia.base.presenter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obsalia.base.model.BaseModel
import com.obsalia.base.view.BaseView

/**
 * Fragment的P基础类：BaseFragment 把 Fragment 的各生命周期回调转给它，默认什么也不做，子类按需覆盖。
 */
abstract class BaseFragPresenter<V : BaseView, M : BaseModel> : BasePresenter<V, M>() {

    open fun onAttach(context: Context) {}

    open fun onCreate(savedInstanceState: Bundle?) {}

    /**
     * This returns Unit, so the presenter cannot supply the fragment's view.
     */
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {}

    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    open fun onActivityCreated(savedInstanceState: Bundle?) {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroyView() {}

    open fun onDestroy() {}

    open fun onDetach() {}
}
