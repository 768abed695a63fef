/*
 * Rx transformers that swap any upstream error for the ResponseThrowable built by ExceptionHandle,
 * one for Observable and one for Flowable. Apply them with compose before subscribing, so that
 * downstream error handlers receive mapped codes and messages. Values emitted normally pass
 * through unchanged.
 */
package com.obsalia.repobase.rx.response

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

object ResponseError {
    /**
     * 针对Observable
     */
    fun <T> exceptionTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer<T, T> { observable -> observable.onErrorResumeNext(HttpResponseFunc<T>()) }
    }

    /**
     * 针对Flowable
     */
    fun <T> exceptionFlowableTransformer(): FlowableTransformer<T, T> {
        return FlowableTransformer<T, T> { observable -> observable.onErrorResumeNext(HttpResponseFlowableFunc<T>()) }
    }


    private class HttpResponseFunc<T> : Function<Throwable, Observable<T>> {
        override fun apply(t: Throwable): Observable<T> {
            // The stream still terminates with an error, only with the mapped throwable in place
            // of the original one.
            return Observable.error(ExceptionHandle.handleException(t))
        }
    }

    private class HttpResponseFlowableFunc<T> : Function<Throwable, Flowable<T>> {
        override fun apply(t: Throwable): Flowable<T> {
            return Flowable.error(ExceptionHandle.handleException(t))
        }
    }
}
