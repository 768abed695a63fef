package com.obsalia.repobase.rx.response

/**
 * 服务器返回的错误体：{"code":..,"message":".."}
 */
class ErrorCodeEntity(val code: Int, val message: String?)
