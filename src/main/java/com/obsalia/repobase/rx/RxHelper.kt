/*
 * Subscribes an RxConfig's request with the scheduler pair chosen by its threadMode. Every path
 * follows the same chain. First, doOnSubscribe hands the Subscription back to the config. Next
 * come subscribeOn and observeOn for that mode. After that,
 * ResponseError.exceptionFlowableTransformer maps errors. Finally the subscribe call routes values
 * to response::response and errors to response::errorResponse. The returned Disposable is the
 * caller's only handle for cancelling.
 */
package com.obsalia.repobase.rx

import com.obsalia.repobase.rx.response.ResponseError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/***
 * 订阅者
 * 根据不同的线程组合分别实现订阅
 */
object RxHelper {

    fun <T> subscribe(config: RxConfig<T>): Disposable {
        // Modes map as: IO_MAIN to io then main thread, IO to io then trampoline, TRAMPOLINE_MAIN
        // to trampoline then main, SINGLE to single then main, DEFINE_EXECUTOR to the executor
        // then main; TRAMPOLINE and any unknown value use trampoline for both.
        return when (config.threadMode) {
            RxConfig.IO_MAIN -> mainSubscribe(config)
            RxConfig.IO -> ioSubscribe(config)
            RxConfig.TRAMPOLINE_MAIN -> trampolineMainSubscribe(config)
            RxConfig.SINGLE -> trampolineSingleSubscribe(config)
            RxConfig.DEFINE_EXECUTOR -> defineExecutorSubscribe(config)
            else -> {
                trampolineSubscribe(config)

            }

        }
    }

    fun config(config: RxConfig<Any?>): RxConfig<Any?> {
        // Returns its argument unchanged.
        return config
    }


    private fun <T> mainSubscribe(config: RxConfig<T>): Disposable {
        return config.request.doOnSubscribe { config.doOnSubscribe(it) }
                .compose(RxUtils.schedulersFlowableTransformer<T>())
                .compose(ResponseError.exceptionFlowableTransformer<T>()).subscribe(config.response::response, config.response::errorResponse)
    }

    private fun <T> trampolineSubscribe(config: RxConfig<T>): Disposable {
        // With trampoline on both sides, a synchronous request runs and delivers its callbacks
        // before execute returns.
        return config.request.doOnSubscribe { config.doOnSubscribe(it) }
                .subscribeOn(Schedulers.trampoline())
                .observeOn(Schedulers.trampoline())
                .compose(ResponseError.exceptionFlowableTransformer<T>()).subscribe(config.response::response, config.response::errorResponse)
    }

    private fun <T> ioSubscribe(config: RxConfig<T>): Disposable {
        // observeOn trampoline leaves callbacks on the io thread that emitted, not the main
        // thread.
        return config.request.doOnSubscribe { config.doOnSubscribe(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
                .compose(ResponseError.exceptionFlowableTransformer<T>()).subscribe(config.response::response, config.response::errorResponse)
    }

    private fun <T> trampolineMainSubscribe(config: RxConfig<T>): Disposable {
        return config.request.doOnSubscribe { config.doOnSubscribe(it) }
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseError.exceptionFlowableTransformer<T>()).subscribe(config.response::response, config.response::errorResponse)
    }

    private fun <T> trampolineSingleSubscribe(config: RxConfig<T>): Disposable {
        // Despite its name, this path subscribes on RxJava's shared single-thread scheduler.
        return config.request.doOnSubscribe { config.doOnSubscribe(it) }
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseError.exceptionFlowableTransformer<T>()).subscribe(config.response::response, config.response::errorResponse)
    }

    private fun <T> defineExecutorSubscribe(config: RxConfig<T>): Disposable {
        return config.request.doOnSubscribe { config.doOnSubscribe(it) }
                .subscribeOn(Schedulers.from(config.executor!!))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseError.exceptionFlowableTransformer<T>()).subscribe(config.response::response, config.response::errorResponse)
    }


}
