/*
 * getGson returns one shared instance, built lazily on first use, while buildGson returns a new
 * one each time. Both parse boxed and primitive doubles with DoubleDefaultAdapter.
 */
package com.obsalia.repobean.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonFactory {
    private val sGson: Gson by lazy { buildGson() }

    @JvmStatic
    fun getGson(): Gson = sGson

    @JvmStatic
    fun buildGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(Double::class.java, DoubleDefaultAdapter())
            .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefaultAdapter())
            .create()
    }
}
