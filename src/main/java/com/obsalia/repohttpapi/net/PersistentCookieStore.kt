/*
 * Persists cookies per host in a private preferences file as their string forms. Every read
 * reparses them and drops expired ones. add, get and removeAll share this object's lock.
 */
package com.obsalia.repohttpapi.net

import android.content.Context
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * 按域名持久化到 SharedPreferences 的 Cookie 存储，过期的 Cookie 不再返回
 */
class PersistentCookieStore(context: Context) : CookieStore {
    private val prefs = context.getSharedPreferences("cookie_prefs", Context.MODE_PRIVATE)

    @Synchronized
    override fun add(url: HttpUrl, cookies: List<Cookie>) {
        // A new cookie replaces a stored one with the same name. Because kept comes from get,
        // expired stored cookies are dropped as well.
        val kept = get(url).filter { old -> cookies.none { it.name() == old.name() } }
        val all = kept + cookies.filter { it.persistent() || it.expiresAt() > System.currentTimeMillis() }
        prefs.edit().putStringSet(url.host(), all.map { it.toString() }.toSet()).apply()
    }

    @Synchronized
    override fun get(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        // Strings that Cookie.parse rejects for this URL are skipped.
        return prefs.getStringSet(url.host(), emptySet())!!
            .mapNotNull { Cookie.parse(url, it) }
            .filter { it.expiresAt() > now }
    }

    @Synchronized
    override fun removeAll(): Boolean {
        prefs.edit().clear().apply()
        return true
    }
}
