/*
 * Combines several fragment presenters behind one. createPresenters supplies the children, which
 * are initialized with the same view right after this presenter. Every fragment callback from
 * onAttach through onDetach is passed on to the children in list order. These callback overrides
 * do not call super.
 */
package com.obsalia.base.presenter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.obsalia.base.model.BaseModel
import com.obsalia.base.view.BaseView

abstract class BaseMulFragPresenter<V : BaseView> : BaseFragPresenter<V, BaseModel>() {
    private val mPresenters = mutableListOf<BaseFragPresenter<V, *>>()

    override fun initPresenter(view: V) {
        super.initPresenter(view)
        // Runs after super.initPresenter and before any child is initialized; a null array adds no
        // children, and a presenter returned twice is kept twice and called twice.
        createPresenters(view)?.let { mPresenters.addAll(listOf(*it)) }
        mPresenters.forEach { it.initPresenter(view) }
    }

    /** 创建其它的presenters */
    protected abstract fun createPresenters(view: V): Array<BaseFragPresenter<V, *>>?

    override fun initLifecycle(lifecycle: Lifecycle?) {
        super.initLifecycle(lifecycle)
        // With a null lifecycle only super sees the call; otherwise each child registers itself
        // through its own initLifecycle.
        lifecycle?.let { lf ->
            mPresenters.forEach { it.initLifecycle(lf) }
        }
    }

    override fun removeLifecycle(lifecycle: Lifecycle?) {
        super.removeLifecycle(lifecycle)
        // Children are detached from lf directly rather than through their removeLifecycle
        // overrides.
        lifecycle?.let { lf ->
            mPresenters.forEach { lf.removeObserver(it) }
        }
    }

    override fun onAttach(context: Context) {
        mPresenters.forEach { it.onAttach(context) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mPresenters.forEach { it.onCreate(savedInstanceState) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        mPresenters.forEach { it.onCreateView(inflater, container, savedInstanceState) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mPresenters.forEach { it.onViewCreated(view, savedInstanceState) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mPresenters.forEach { it.onActivityCreated(savedInstanceState) }
    }

    override fun onStart() {
        mPresenters.forEach { it.onStart() }
    }

    override fun onResume() {
        mPresenters.forEach { it.onResume() }
    }

    override fun onPause() {
        mPresenters.forEach { it.onPause() }
    }

    override fun onStop() {
        mPresenters.forEach { it.onStop() }
    }

    override fun onDestroyView() {
        mPresenters.forEach { it.onDestroyView() }
    }

    override fun onDestroy() {
        // Unlike the activity variant, the list is kept here so that onDetach can still reach the
        // children.
        mPresenters.forEach { it.onDestroy() }
    }

    override fun onDetach() {
        mPresenters.forEach { it.onDetach() }
        // Cleared after forwarding onDetach, the last fragment callback, so each child receives
        // onDestroy and onDetach once and callbacks afterwards reach no child.
        mPresenters.clear()
    }
}
