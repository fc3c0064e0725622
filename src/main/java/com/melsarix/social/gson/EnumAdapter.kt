/*
 * Gson adapter that writes a GsonEnum constant as its code string and reads a string back by
 * finding the constant with the same code. JSON null maps to null in both directions.
 */
package com.melsarix.social.gson

import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class EnumAdapter<T> internal constructor(private val typeToken: TypeToken<T>) : TypeAdapter<T>() {
    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        if (value is GsonEnum) {
            val enumVal = value as GsonEnum
            writer.value(enumVal.code)
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): T? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val rawType = typeToken.rawType
        if (rawType.isEnum) {
            // The string is consumed before matching, so an unknown code yields null rather than
            // an error. Reflection failures are printed and also yield null.
            val vl = reader.nextString()
            try {
                val method = rawType.getMethod("values")
                // values is static, so the receiver passed to invoke is ignored.
                val ets = method.invoke(typeToken.javaClass)
                for (et in ets as Array<GsonEnum>) {
                    if (et.code == vl)
                        return et as T
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return null
    }

}
