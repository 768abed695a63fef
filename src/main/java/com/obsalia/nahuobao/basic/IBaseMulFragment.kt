/*
 * Fragment counterpart of IBaseMulActivity. It creates its presenter by reflection and offers
 * typed binding access, a lazily built loading dialog and a toast helper. It has no status bar or
 * title bar setup.
 */
package com.obsalia.nahuobao.basic

import androidx.databinding.ViewDataBinding
import com.obsalia.base.BaseFragment
import com.obsalia.base.presenter.BaseMulFragPresenter
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.utils.XToastUtils
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

abstract class IBaseMulFragment <P : BaseMulFragPresenter<*>, B : ViewDataBinding> : BaseFragment<P, B>() {


    /**
     * Returns null instead of throwing when P cannot be created through a no-argument constructor.
     */
    override fun getPresenter(aClass: Class<P>): P? {
        return try {
            aClass.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    var mMiniLoadingDialog: MiniLoadingDialog? = null


    fun viewBinder(): B{
        return mViewBinding!!
    }

    /** 写作 viewBinder<X>() 的调用：把绑定类当作 X 返回 */
    @Suppress("UNCHECKED_CAST")
    @JvmName("viewBinderAs")
    fun <T : ViewDataBinding> viewBinder(): T = mViewBinding as T

    fun loadingDialog(): MiniLoadingDialog? {
        if(mMiniLoadingDialog == null){
            // Stays null while the fragment has no context, so creation is retried on the next
            // call.
            mMiniLoadingDialog = context?.let { WidgetUtils.getMiniLoadingDialog(it) }
        }

        return mMiniLoadingDialog
    }

    fun presenter(): P{
        return mPresenter
    }

    fun showMessage(message: String){
        XToastUtils.toast(message)
    }
}
