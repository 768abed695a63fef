/*
 * Builds a configuration for one reactive request: the Flowable to run, the BaseResponseFlowable
 * that receives its result or error, and a thread mode. Calls are chained as request, response,
 * then an optional threadMode, and execute hands the object to RxHelper.subscribe, which picks the
 * schedulers from threadMode.
 */
package com.obsalia.repobase.rx

import com.obsalia.repobase.rx.response.BaseResponseFlowable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.Executor
import org.reactivestreams.Subscription

class RxConfig<T> {

    private var mDisposable: Subscription? = null
    /**
     * Defaults to IO_MAIN when threadMode is never called.
     */
    var threadMode = IO_MAIN
    /**
     * lateinit: calling execute before request and response are set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var request: Flowable<T>
    lateinit var response: BaseResponseFlowable<T>
    /**
     * Read only when threadMode is DEFINE_EXECUTOR.
     */
    var executor: Executor? = null

    @Suppress("UNCHECKED_CAST")
    fun <R> request(request: Flowable<R>): RxConfig<R> {
        // Returns this same object with a new type parameter rather than a copy, so call request
        // before response to keep the response type matching R.
        val config = this as RxConfig<R>
        config.request = request
        return config
    }

    fun response(response: BaseResponseFlowable<T>): RxConfig<T> {
        this.response = response
        return this
    }

    fun threadMode(threadMode: Int): RxConfig<T> {
        this.threadMode = threadMode
        return this
    }

    fun threadMode(executor: Executor?): RxConfig<T> {
        // Passing an executor also switches the mode, so a later threadMode(Int) call overrides
        // this mode.
        this.threadMode = DEFINE_EXECUTOR
        this.executor = executor
        return this
    }

    fun execute(): Disposable {
        return RxHelper.subscribe(this)
    }


    fun doOnSubscribe(disposable: Subscription?) {
        // Called by every RxHelper path with the upstream Subscription when the request is
        // subscribed.
        mDisposable = disposable
    }

    companion object {
        const val IO_MAIN = 0//io线程请求，切换到主线程
        const val IO = 1//io线程请求
        const val TRAMPOLINE_MAIN = 2//当前线程请求，切换到主线程
        /**
         * RxHelper has no case for this value; it reaches trampolineSubscribe through the else
         * branch.
         */
        const val TRAMPOLINE = 3//请求与回调都在当前线程
        const val SINGLE = 4//单线程
        const val DEFINE_EXECUTOR = 5//自定义线程池
    }
}
