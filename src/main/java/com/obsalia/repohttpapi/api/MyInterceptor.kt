/*
 * Adds the stored user token and a JSON accept header to every outgoing request, and keeps its
 * method and body.
 */
package com.obsalia.repohttpapi.api

import com.dbvips.lib.tools.utils.SPUtils
import okhttp3.Interceptor
import okhttp3.Response

class MyInterceptor : Interceptor {

    /**
     *
     *动态请求头设置
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The token is read again on each request, so a newly saved token applies without
        // rebuilding the client.
        val builder = originalRequest.newBuilder()
            .header("x-token", SPUtils.getInstance().getString("user_token"))
            .header("accept", "application/json")// 设置token
            .method(originalRequest.method(), originalRequest.body())
        return chain.proceed(builder.build())
    }
}
