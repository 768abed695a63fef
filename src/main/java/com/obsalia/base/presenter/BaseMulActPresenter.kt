/*
 * Combines several activity presenters behind one. Subclasses supply the children in
 * createPresenters, and the children are initialized with the same view right after this
 * presenter. Lifecycle registration and each activity callback are then passed on to the children
 * in list order. onDestroy empties the list, so later callbacks reach no child.
 */
package com.obsalia.base.presenter

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.obsalia.base.model.BaseModel
import com.obsalia.base.view.BaseView

abstract class BaseMulActPresenter<V : BaseView> : BaseActPresenter<V, BaseModel>() {
    private val mPresenters = mutableListOf<BaseActPresenter<V, *>>()

    override fun initPresenter(view: V) {
        super.initPresenter(view)
        // A null array adds no children; a presenter returned twice sits in the list twice and
        // receives every forwarded call twice.
        createPresenters(view)?.let { mPresenters.addAll(listOf(*it)) }
        mPresenters.forEach { it.initPresenter(view) }
    }

    /**
     * * 创建其它的presenters
     * @param view mView
     */
    protected abstract fun createPresenters(view: V): Array<out BaseActPresenter<V, *>>?

    override fun initLifecycle(lifecycle: Lifecycle?) {
        super.initLifecycle(lifecycle)
        lifecycle?.let { lf ->
            mPresenters.forEach { it.initLifecycle(lf) }
        }
    }

    override fun removeLifecycle(lifecycle: Lifecycle?) {
        super.removeLifecycle(lifecycle)
        // Each child is detached from lf directly instead of through the child's removeLifecycle;
        // a null lifecycle skips the children.
        lifecycle?.let { lf ->
            mPresenters.forEach { lf.removeObserver(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mPresenters.forEach { it.onCreate(savedInstanceState) }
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

    override fun onDestroy() {
        mPresenters.forEach { it.onDestroy() }
        mPresenters.clear()
    }
}
