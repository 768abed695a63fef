/*
 * Base fragment that inflates a data-binding layout and, while reuse is on, hands back the same
 * root each time the fragment's view is created again. onViewCreated runs initLifecycle, initView
 * and initListener on every view creation, so these hooks must be able to run again on a view they
 * already set up. onAfterPageConfigComplete runs after them, from onActivityCreated.
 */
package com.obsalia.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class DataBindingFragment<B : ViewDataBinding> : Fragment() {

    /**
     * 控件的绑定类
     */
    protected var mViewBinding: B? = null
    /**
     * Checked by onCreateView and changed through reuseView.
     */
    private var mIsReuseView = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBeforeSetContentLayout(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 重用已缓存的视图
        if (mViewBinding != null && mIsReuseView) {
            // A reused root keeps whatever state the earlier hooks gave it.
            return mViewBinding!!.root
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mViewBinding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false)
        return mViewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //由于重复使用视图的关系，这些内容每次都需要执行一遍。
        initLifecycle()
        initView()
        initListener()
    }

    /**
     * 所有配置均配置完成
     *
     * @param savedInstanceState
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onAfterPageConfigComplete(savedInstanceState)
    }

    protected open fun initLifecycle() {

    }

    protected fun onBeforeSetContentLayout(savedInstanceState: Bundle?) {

    }

    /**
     * 设配界面的主视图
     */
    abstract fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * False when detached, and also when the host activity is finishing or already destroyed.
     */
    fun activityIsAlive(): Boolean {
        return if (activity == null) {
            false
        } else {
            //已经执行了onDestory或正在被销毁
            !(activity!!.isDestroyed || activity!!.isFinishing)
        }

    }


    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 添加各种监听器
     */
    abstract fun initListener()

    /**
     * 延迟加载，默认空实现
     */
    fun lazyLoad() {

    }

    /**
     * 所有配置完成。
     */
    protected fun onAfterPageConfigComplete(savedInstanceState: Bundle?) {}

    /**
     * 设置视图是否重用
     */
    fun reuseView(isReuse: Boolean) {
        mIsReuseView = isReuse
    }
}
