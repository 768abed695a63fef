/*
 * Abstract MVP activity that creates its presenter by reflection and exposes it through
 * presenter(). It also sets a light status bar, sets up an optional title bar and provides a
 * lazily created loading dialog. It implements IBaseView, so each subclass must answer isSurvival.
 */
package com.obsalia.nahuobao.basic

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.obsalia.base.BaseActivity
import com.obsalia.base.presenter.BaseMulActPresenter
import com.obsalia.nahuobao.R
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

abstract class IBaseMulActivity<P : BaseMulActPresenter<*>, B : ViewDataBinding> : BaseActivity<P, B>(), IBaseView{

    var mMiniLoadingDialog: MiniLoadingDialog? = null

    /**
     * Requires P to have a public no-argument constructor. Any failure is printed, and null is
     * returned instead of a presenter.
     */
    override fun getPresenter(aClass: Class<P>): P? {
        return try {
            aClass.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    open fun isShowTitleBar(): Boolean{
        return false
    }

    open fun initTitleBar(titleBar: TitleBar){}

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarLightMode(this)
        super.onCreate(savedInstanceState)
        // When this is true, the layout must contain R.id.title_bar, because it is passed on as a
        // non-null TitleBar.
        if(isShowTitleBar()){
            val titleBar = findViewById<TitleBar>(R.id.title_bar)
            initTitleBar(titleBar)
        }
    }

    fun viewBinder(): B{
        return mViewBinding!!
    }

    /** 写作 viewBinder<X>() 的调用：把绑定类当作 X 返回 */
    @Suppress("UNCHECKED_CAST")
    @JvmName("viewBinderAs")
    fun <T : ViewDataBinding> viewBinder(): T = mViewBinding as T

    fun loadingDialog(): MiniLoadingDialog? {
        // The dialog is built on first use and the same instance is returned on every later call.
        if(mMiniLoadingDialog == null){
            mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this)
        }

        return mMiniLoadingDialog
    }

    fun presenter(): P{
        return mPresenter
    }
}
