/*
 * Gives models main-thread posting through one Handler shared by all models; a null runnable
 * throws NullPointerException, and onDestroy is an empty hook.
 */
package com.obsalia.base.model

import android.os.Handler
import android.os.Looper

abstract class BaseModel {
    companion object {
        private val MAIN_HANDLER = Handler(Looper.getMainLooper())
    }

    fun runOnMainThread(runnable: Runnable?) {
        MAIN_HANDLER.post(runnable!!)
    }

    open fun onDestroy() {}
}
