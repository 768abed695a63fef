/*
 * Contract that PersistentCookieStore implements: save by URL, read by URL, clear all.
 */
package com.obsalia.repohttpapi.net

import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Cookie 存储
 */
interface CookieStore {
    fun add(url: HttpUrl, cookies: List<Cookie>)

    fun get(url: HttpUrl): List<Cookie>

    fun removeAll(): Boolean
}
