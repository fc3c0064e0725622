/*
 * Maps an enum implementing GsonEnum to and from its serialized string instead of its constant
 * name. read turns JSON null into null and otherwise scans the enum's constants for a match, while
 * write emits getSerializedValue or a JSON null.
 */
package com.melsarix.social.core.gson

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * Enum 泛型匹配
 */
class EnumTypeAdapter<T>(private val type: TypeToken<T>) : TypeAdapter<T>() {

    @Throws(IOException::class)
    override fun read(reader: JsonReader): T? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        val rawType = type.rawType
        if (rawType.isEnum) {
            val value = reader.nextString()
            try {
                // 按序列化值查找对应的枚举常量
                val enumConstants = rawType.getMethod("values").invoke(type.javaClass) as Array<GsonEnum>
                for (constant in enumConstants) {
                    if (constant.getSerializedValue() == value) {
                        return constant as T
                    }
                }
            } catch (e: Exception) {
                ThrowableExtension.printStackTrace(e)
            }

        }

        // A string that matches no constant ends here and is read as null.
        return null
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        if (value is GsonEnum) {
            writer.value((value as GsonEnum).getSerializedValue())
        }
    }
}
