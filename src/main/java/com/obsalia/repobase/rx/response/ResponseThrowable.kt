/*
 * Keeps the cause and a code; message starts null until assigned.
 */
package com.obsalia.repobase.rx.response

/**
 * 请求异常：错误码和可设置的提示信息
 */
class ResponseThrowable(throwable: Throwable?, val code: Int) : Exception(throwable) {
    override var message: String? = null
}
