/*
 * Builds a Date from a JSON number of seconds; deserialize only delegates to deserializeDate,
 * which does the conversion.
 */
package com.melsarix.social.core.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Date

/**
 * Date 反序列化工具
 */
class DateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        return deserializeDate(json, typeOfT, context)
    }

    fun deserializeDate(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        // 秒转毫秒
        val time = json!!.asJsonPrimitive.asLong * 1000
        return Date(time)
    }
}
