/*
 * Maps any throwable from a request to a ResponseThrowable with an app code and a Chinese message.
 * For HTTP errors, a parsable server error body takes priority; otherwise the status picks the
 * message under code HTTP_ERROR. Parse, connection, SSL and timeout exceptions each get their own
 * code, and anything else is UNKNOWN. ResponseError's transformers call this for every upstream
 * error.
 */
package com.obsalia.repobase.rx.response

import android.net.ParseException
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 异常处理
 */
object ExceptionHandle {
    /**
     * App-level codes in the 1000s, kept apart from HTTP statuses so the two kinds of code can be
     * told apart.
     */
    object ERROR {
        const val UNKNOWN = 1000             //未知错误
        const val PARSE_ERROR = 1001         //解析错误
        const val NETWORD_ERROR = 1002       //网络错误
        const val HTTP_ERROR = 1003          //协议出错
        const val SSL_ERROR = 1005           //证书出错
        const val TIMEOUT_ERROR = 1006       //连接超时
    }

    //对应HTTP的状态码
    private const val UNAUTHORIZED = 401
    private const val FORBIDDEN = 403
    private const val NOT_FOUND = 404
    private const val REQUEST_TIMEOUT = 408  //超时
    private const val INTERNAL_SERVER_ERROR = 500
    private const val SERVICE_UNAVAILABLE = 503

    private const val LOSS_PARAMS = 405   //缺少参数


    fun handleException(e: Throwable): ResponseThrowable {
        val ex: ResponseThrowable
        if (e is HttpException) {             //HTTP错误
            val response = e.response()!!
            val errorBody = response.errorBody()
            if (errorBody != null) {
                // The error body is read as a character stream here, and that reader is what Gson
                // parses.
                val errorStr = errorBody.charStream()
                try {
                    // A body that parses as ErrorCodeEntity with a code or message wins: they are
                    // returned and the status mapping below is skipped. Any parse failure, or a
                    // body with neither, falls through to that mapping.
                    val errorCodeEntity = Gson().fromJson(errorStr, ErrorCodeEntity::class.java)
                    if (errorCodeEntity.code != 0 || errorCodeEntity.message != null) {
                        val serverEx = ResponseThrowable(e, errorCodeEntity.code)
                        serverEx.message = errorCodeEntity.message
                        return serverEx
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            // Status-mapped errors always carry code 1003. An HTTP 401 therefore ends up as 1003
            // with the message 操作未授权, which does not start with 401, so BaseResponseFlowable only
            // posts ReLogin when a server body supplies a code such as 401.
            ex = ResponseThrowable(e, ERROR.HTTP_ERROR)
            // Any status not listed, for example 502, falls to the generic network-error message.
            when (e.code()) {
                UNAUTHORIZED -> ex.message = "操作未授权"
                FORBIDDEN -> ex.message = "请求被拒绝"
                INTERNAL_SERVER_ERROR -> ex.message = "服务器内部错误"
                NOT_FOUND -> ex.message = "资源不存在"
                LOSS_PARAMS -> ex.message = "缺少参数"
                SERVICE_UNAVAILABLE -> ex.message = "服务器不可用"
                REQUEST_TIMEOUT -> ex.message = "服务器执行超时"
                else -> ex.message = "网络错误"
            }
        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException
            || e is MalformedJsonException
        ) {
            //均视为解析错误
            ex = ResponseThrowable(e, ERROR.PARSE_ERROR)
            ex.message = "解析错误"
        } else if (e is ConnectException) {
            ex = ResponseThrowable(e, ERROR.NETWORD_ERROR)
            ex.message = "连接失败"
        } else if (e is SSLHandshakeException) {
            ex = ResponseThrowable(e, ERROR.SSL_ERROR)
            ex.message = "证书验证失败"
        } else if (e is ConnectTimeoutException) {
            // The Apache connect timeout and the socket read timeout share both TIMEOUT_ERROR and
            // the same message.
            ex = ResponseThrowable(e, ERROR.TIMEOUT_ERROR)
            ex.message = "连接超时"
        } else if (e is SocketTimeoutException) {
            ex = ResponseThrowable(e, ERROR.TIMEOUT_ERROR)
            ex.message = "连接超时"
        }  else {                            //未知错误
            // Other IO failures not matched above, such as an UnknownHostException, land here with
            // code 1000.
            ex = ResponseThrowable(e, ERROR.UNKNOWN)
            ex.message = "未知错误"
        }
        return ex
    }
}
