/*
 * Abstract callback base for network results: subclasses supply success handling, error reporting
 * and a loading indicator. errorResponse wraps any throwable in a ResponseThrowable, dismisses the
 * progress dialog, then calls onError. Only when the input is already a ResponseThrowable are its
 * code and message logged and its code checked; a code starting with 401 posts a ReLogin event on
 * the default EventBus.
 */
package com.obsalia.repobase.rx.response

import android.app.Activity
import android.util.Log
import android.util.SparseArray
import com.obsalia.repobase.event.MessageEvent
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * 网络流刷新
 */
abstract class BaseResponseFlowable<in T> {
    /**
     * 缓存错误页面
     */
    companion object {
        /**
         * A single SparseArray in the companion, so every subclass instance shares the same
         * int-keyed map of Activity classes.
         */
        val ERROR_PAGE_CLASSES = SparseArray<Class<out Activity>>()


    }

    /**
     * 请求数据
     *
     * @param data
     */
    open fun response(data: T) {}

    /**
     * 返回错误信息
     *
     * @param throwable
     */
    abstract fun onError(throwable: ResponseThrowable?)

    /**
     * 显示进度框
     */
    abstract fun showLoadingDialog()

    /**
     * 隐藏进度框
     */
    abstract fun dismissProgressDialog()

    /**
     * 错误处理
     *
     * @param throwable
     */
    fun errorResponse(throwable: Throwable) {
        var e: ResponseThrowable
        if (throwable is ResponseThrowable) {
            e = throwable
            Log.d("BaseResponse", "code=" + e.code + ",error=" + e.message)
            dismissProgressDialog()
            onError(e)
            onHandleCode(e.code)
        } else {
            // Foreign throwables get code -999 and skip onHandleCode, so they never trigger a
            // re-login event.
            e =
                ResponseThrowable(throwable, -999)
            e.message = throwable.message
            Log.d("BaseResponse", "code=" + e.code + ",error=" + e.message)
            throwable.printStackTrace()
            dismissProgressDialog()
            onError(e)
        }
    }

    /**
     * Like errorResponse(Throwable), but with no logging and no code handling.
     */
    private fun errorResponse(): Consumer<Throwable> {
        return Consumer {
            if (it is ResponseThrowable) {
                dismissProgressDialog()
                onError(it)
            } else {
                dismissProgressDialog()
                onError(ResponseThrowable(it, -999))
            }
        }
    }

    /**
     * 请求正常结果处理
     */
    private fun response(): Consumer<T> {
        return Consumer {
        }
    }

    /**
     * 以401开头的错误码视为未登录
     *
     * @param code
     */
    private fun onHandleCode(code: Int) {
        // Compares the decimal text, so 401 and 4011 both match, while 40 and -401 do not.
        if (code.toString().startsWith("401")) {
            //未登录跳转登陆
            EventBus.getDefault().post(MessageEvent.ReLogin())
        }
    }
}
