/*
 * Base activity that sets a data-binding layout as its content and then runs setup hooks in a
 * fixed order. onCreate calls onBeforeSetContentLayout before super.onCreate, stores the binding
 * for the layout id from initContentView, then runs initLifecycle, toolbar setup,
 * initNavigationBar, initView, initListener and onAfterPageConfigComplete. The later hooks can
 * therefore rely on mViewBinding and toolbar already being set.
 */
package com.obsalia.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class DataBindingActivity<B : ViewDataBinding> : AppCompatActivity() {

    companion object {
        /**
         * Runs once, when the class is first initialized, and lets AppCompat load vector drawables
         * from resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    protected var toolbar: Toolbar? = null

    /**
     * 控件的绑定类
     */
    protected var mViewBinding: B? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        onBeforeSetContentLayout(savedInstanceState)
        super.onCreate(savedInstanceState)
        mViewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState))
        initLifecycle()
        initToolBarAndStatusBar()
        initNavigationBar()
        initView()
        initListener()
        onAfterPageConfigComplete(savedInstanceState)
    }


    //初始化ToolBar或Status Bar
    protected fun initToolBarAndStatusBar() {
        //toolbar配置
        toolbar = findViewById<View>(R.id.base_toolbar) as Toolbar?
        if (toolbar != null) {
            // Only a layout holding a Toolbar with id base_toolbar gets an action bar with the up
            // arrow; otherwise toolbar stays null and this is skipped.
            setSupportActionBar(toolbar)
            if (supportActionBar != null) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    /**
     * 重启页面
     */
    fun reload() {
        recreate()
    }

    fun setContentView(layoutResID: Int, rootView: View) {
        super.setContentView(rootView)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // -1 means no menu, and true is returned either way.
        if (-1 != getMenuId()) {
            menuInflater.inflate(getMenuId(), menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts as back, and the event still goes on to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Override with a menu resource id to get an options menu; the default -1 inflates none.
     */
    open fun getMenuId(): Int {
        return -1
    }

    /**
     * 返回页面的布局资源id
     */
    abstract fun initContentView(savedInstanceState: Bundle?): Int

    protected fun onBeforeSetContentLayout(savedInstanceState: Bundle?) {

    }

    protected open fun initLifecycle() {

    }


    /**
     * 初始化状态栏或和导航栏
     */
    protected fun initNavigationBar() {}

    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 初始化监听器
     */
    abstract fun initListener()

    /**
     * 所有配置均配置完成后
     */
    protected fun onAfterPageConfigComplete(savedInstanceState: Bundle?) {}
}
