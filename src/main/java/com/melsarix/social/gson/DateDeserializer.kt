/*
 * Gson deserializer that reads a JSON number of epoch seconds into a Date.
 */
package com.melsarix.social.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Date

class DateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        // Seconds become milliseconds: 60 becomes 60000 ms.
        return Date(json!!.asJsonPrimitive.asLong * 1000)
    }
}
