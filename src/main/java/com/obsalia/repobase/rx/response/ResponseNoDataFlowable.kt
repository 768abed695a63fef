package com.obsalia.repobase.rx.response

import android.util.Log

/**
 * Callback for requests whose result is EmptyEntity; it drops the payload and calls the
 * argument-less onSuccess.
 */
abstract class ResponseNoDataFlowable : BaseResponseFlowable<EmptyEntity>() {
    abstract fun onSuccess()

    override fun response(data: EmptyEntity) {
        Log.d("ResponseNoData", "responseNoData")
        onSuccess()
    }
}
