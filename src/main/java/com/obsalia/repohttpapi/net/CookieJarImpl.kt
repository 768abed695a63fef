/*
 * Passes each response's cookies to the store under the response URL, and answers each request
 * with the store's cookies for that URL.
 */
package com.obsalia.repohttpapi.net

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * 把 OkHttp 的 Cookie 交给 CookieStore 保存和读取
 */
class CookieJarImpl(private val cookieStore: CookieStore) : CookieJar {
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookieStore.add(url, cookies)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return cookieStore.get(url)
    }
}
