package com.obsalia.repobase.rx.response

import android.app.Dialog

abstract class ResponseFlowable<in T> : BaseResponseFlowable<T> {
    private var mProgressDialog: Dialog? = null

    /**
     * With no dialog, showLoadingDialog and dismissProgressDialog do nothing.
     */
    constructor() {}

    constructor(mProgressDialog: Dialog?) : this() {
        this.mProgressDialog = mProgressDialog
        // The dialog is shown as soon as the object is built, not when the request starts.
        showLoadingDialog()
    }

    abstract fun onSuccess(data: T?)

    override fun response(data: T) {
        var t2: T? = data
        // EmptyEntity reaches onSuccess as null.
        if (data is EmptyEntity) {
            t2 = null
        }
        dismissProgressDialog()
        onSuccess(t2)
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
