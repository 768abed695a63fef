/*
 * Callback that can show a Dialog while a request runs: passing a dialog to the constructor shows
 * it at once, and success dismisses it.
 */
package com.obsalia.repobase.rx.response

import android.app.Dialog

/** in T：收 T? 的回调也能交给要 T 的地方（如 ResponseFlowable<X?> 交给 ResponseFlowable<X>） */
abstract class ResponseFlowable<in T> : BaseResponseFlowable<T> {
    private var mProgressDialog: Dialog? = null

    constructor() {}

    constructor(mProgressDialog: Dialog?) : this() {
        this.mProgressDialog = mProgressDialog
        showLoadingDialog()
    }

    abstract fun onSuccess(data: T?)

    /**
     * Maps an EmptyEntity payload to null, so onSuccess receives null for bodiless replies; the
     * dialog is dismissed before onSuccess runs.
     */
    override fun response(data: T) {
        var result: T? = data
        if (data is EmptyEntity) {
            result = null
        }
        dismissProgressDialog()
        onSuccess(result)
    }

    override fun showLoadingDialog() {
        if (null != mProgressDialog) {
            mProgressDialog!!.show()
        }
    }

    override fun dismissProgressDialog() {
        if (null != mProgressDialog) {
            mProgressDialog!!.dismiss()
        }
    }
}
