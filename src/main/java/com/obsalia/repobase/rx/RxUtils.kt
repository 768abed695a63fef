/*
 * Factories for reusable transformers. Two of them replace any error with the result of
 * ExceptionHandle.handleException, one for Flowable and one for Observable. The other four
 * subscribe upstream on either the io scheduler or a new thread and deliver downstream on the
 * Android main thread, again in Flowable and Observable forms. RxHelper's IO_MAIN path uses
 * schedulersFlowableTransformer.
 */
package com.obsalia.repobase.rx

import com.obsalia.repobase.rx.response.ExceptionHandle
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

object RxUtils {
    fun <T> exceptionFlowableTransformer(): FlowableTransformer<T, T> {
        return FlowableTransformer {
            // onErrorResumeNext passes values through untouched and swaps only the terminal error
            // for the handled one; the stream still ends with an error.
            it.onErrorResumeNext(Function { t ->
                Flowable.error(ExceptionHandle.handleException(t))
            })
        }
    }

    fun <T> exceptionTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer {
            // Same mapping for Observable; here `it` names the thrown error, shadowing the outer
            // upstream.
            it.onErrorResumeNext(Function {
                Observable.error(ExceptionHandle.handleException(it))
            })
        }
    }

    fun <T> schedulersFlowableTransformer(): FlowableTransformer<T, T> =
            FlowableTransformer {
                // io for the upstream work, main thread for the callbacks.
                it.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            }

    fun <T> schedulersNewFlowableTransformer(): FlowableTransformer<T, T> =
            FlowableTransformer {
                // newThread starts a fresh thread for each subscription instead of using the io
                // pool.
                it.subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            }

    fun <T> schedulersTransformer(): ObservableTransformer<T, T> =
            ObservableTransformer {
                it.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            }

    fun <T> schedulersNewTransformer(): ObservableTransformer<T, T> =
            ObservableTransformer {
                it.subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            }

}
