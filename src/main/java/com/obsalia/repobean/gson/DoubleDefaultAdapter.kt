/*
 * Gson adapter for Double that reads the strings "" and "null" as 0.0 and every other value
 * through asDouble, and writes whole numbers as integers.
 */
package com.obsalia.repobean.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

class DoubleDefaultAdapter : JsonSerializer<Double>, JsonDeserializer<Double> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Double {
        // asString throws for objects and arrays; that is swallowed here, and asDouble below
        // decides instead.
        try {
            if (json.asString == "" || json.asString == "null") {
                //如果后台返回""或者"null",则返回0.00
                return 0.00
            }
        } catch (ignore: Exception) {
        }

        try {
            return json.asDouble
        } catch (e: NumberFormatException) {
            // A non-numeric string such as "abc" raises NumberFormatException, which is rethrown
            // as Gson's JsonSyntaxException.
            throw JsonSyntaxException(e)
        }

    }

    override fun serialize(src: Double, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val longValue = src.toLong()
        // 3.0 round-trips through 3L and is written as 3, while 3.5 stays 3.5. Values outside the
        // Long range clamp in toLong, fail the comparison and are written as doubles.
        return if (src == longValue.toDouble())
            JsonPrimitive(longValue)
        else
            JsonPrimitive(src)
    }
}
