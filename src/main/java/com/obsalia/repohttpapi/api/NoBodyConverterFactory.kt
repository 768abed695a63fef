/*
 * Response converter placed ahead of Gson: empty or non-JSON bodies become an EmptyEntity, and
 * JSON bodies go on to the next registered converter.
 */
package com.obsalia.repohttpapi.api

import com.dbvips.lib.tools.utils.LogUtils
import com.obsalia.repobase.rx.response.EmptyEntity
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class NoBodyConverterFactory private constructor() : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // delegate is the converter that follows this factory for the same type, so JSON parsing
        // stays with it.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter { value ->
            if (value.contentLength() == 0L) {
                return@Converter EmptyEntity()
            } else {
                // Parameters are dropped before the comparison, so application/json; charset=utf-8
                // passes, while a missing content type yields EmptyEntity.
                if (value.contentType()?.let { "${it.type()}/${it.subtype()}" } != "application/json") {
                    LogUtils.d("NoBodyConverterFactory", "${value.contentType()}")
                    return@Converter EmptyEntity()
                } else {
                    return@Converter delegate.convert(value)
                }
            }
        }
    }

    companion object {
        fun create() = NoBodyConverterFactory()
    }
}
