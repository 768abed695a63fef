/*
 * Abstract data-binding activity that adds shared screen setup and helpers. onCreate sets a light
 * status bar and then lets the parent build the screen. After that, it optionally hands the
 * layout's TitleBar to initTitleBar. Subclasses reach the HTTP and local repositories through the
 * DataRepositoryManager singleton. They also share one lazily created loading dialog and toast
 * helpers.
 */
package com.obsalia.nahuobao.basic

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.obsalia.base.DataBindingActivity
import com.obsalia.nahuobao.R
import com.obsalia.nahuobao.basic.data.DataRepositoryManager
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repohttpapi.HttpRepository
import com.obsalia.repolocalapi.LocalRepository
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.utils.XToastUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

abstract class IBaseDataActivity<B: ViewDataBinding>: DataBindingActivity<B>() {

    private var mMiniLoadingDialog: MiniLoadingDialog? = null

    /**
     * Returning true means the layout must contain a TitleBar with id title_bar, because that view
     * is looked up and passed on as non-null.
     */
    open fun isShowTitleBar(): Boolean{
        return false
    }

    open fun initTitleBar(titleBar: TitleBar){}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the status bar style is applied before the parent sets up
        // the screen.
        StatusBarUtils.setStatusBarLightMode(this)
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the binding layout is already inflated when title_bar is
        // searched for.
        if(isShowTitleBar()){
            val titleBar = findViewById<TitleBar>(R.id.title_bar)
            initTitleBar(titleBar)
        }
    }

    @CallSuper
    override fun initLifecycle() {
        // 可进行其它关联
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released after the parent's teardown, and this is skipped when no binding
        // was ever created.
        if(mViewBinding != null){
            mViewBinding!!.unbind()
        }
    }

    protected fun getContext(): Context{
        return this
    }

    protected fun getActivity(): Activity{
        return this
    }

    protected fun viewBinder(): B{
        // Throws if called before the binding exists, or after it has been set to null.
        return mViewBinding!!
    }

    protected open fun httpRepository(): HttpRepository{
        // Throws if BaseApplication has not initialised DataRepositoryManager.
        return DataRepositoryManager.getInstance()!!.httpRepository
    }

    protected open fun localRepository(): LocalRepository{
        return DataRepositoryManager.getInstance()!!.localRepository
    }

    protected fun loadingDialog(): MiniLoadingDialog? {
        // The dialog is created on first request and then reused, so each activity has at most
        // one.
        if(mMiniLoadingDialog == null){
            mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this)
        }

        return mMiniLoadingDialog
    }

    protected fun showErrorToast(throwable: ResponseThrowable?){
        // A null throwable and a null message are both ignored silently.
        throwable?.message?.let {
            XToastUtils.toast(it)
        }
    }

    protected fun showToast(message: String){
        XToastUtils.toast(message)
    }
}
