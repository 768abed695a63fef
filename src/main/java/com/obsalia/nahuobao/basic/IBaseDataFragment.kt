/*
 * Fragment counterpart of IBaseDataActivity. It provides repository access through
 * DataRepositoryManager, a reusable loading dialog, toast helpers and binding release in
 * onDestroy. It has no title bar handling. Its loading dialog depends on the fragment being
 * attached to a context.
 */
package com.obsalia.nahuobao.basic

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.obsalia.base.DataBindingFragment
import com.obsalia.nahuobao.basic.data.DataRepositoryManager
import com.obsalia.repobase.rx.response.ResponseThrowable
import com.obsalia.repohttpapi.HttpRepository
import com.obsalia.repolocalapi.LocalRepository
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.utils.XToastUtils
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

abstract class IBaseDataFragment <B: ViewDataBinding>: DataBindingFragment<B>() {


    override fun onDestroy() {
        super.onDestroy()
        // Unbinds only if a binding was created. Calls made after this point may still reach the
        // same binding object.
        if(mViewBinding != null){
            mViewBinding!!.unbind()
        }
    }

    @CallSuper
    override fun initLifecycle() {
        // 可进行其它关联
    }

    protected fun viewBinder(): B{
        return mViewBinding!!
    }

    protected open fun httpRepository(): HttpRepository{
        return DataRepositoryManager.getInstance()!!.httpRepository
    }

    protected open fun localRepository(): LocalRepository{
        return DataRepositoryManager.getInstance()!!.localRepository
    }

    private var mMiniLoadingDialog: MiniLoadingDialog? = null

    protected fun loadingDialog(): MiniLoadingDialog? {
        if(mMiniLoadingDialog == null){
            // context is null while the fragment is detached. The field then stays null, so a
            // later call tries to create the dialog again.
            mMiniLoadingDialog = context?.let { WidgetUtils.getMiniLoadingDialog(it) }
        }

        return mMiniLoadingDialog
    }

    protected fun showErrorToast(throwable: ResponseThrowable?){
        // Shows nothing when the throwable or its message is null.
        throwable?.message?.let {
            XToastUtils.toast(it)
        }
    }

    protected fun showToast(message: String){
        XToastUtils.toast(message)
    }
}
