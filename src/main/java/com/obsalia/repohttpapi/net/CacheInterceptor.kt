package com.obsalia.repohttpapi.net

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 接口数据不缓存：请求强制走网络，响应标记为不可缓存
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build()
        return chain.proceed(request).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "no-cache")
            .build()
    }
}
