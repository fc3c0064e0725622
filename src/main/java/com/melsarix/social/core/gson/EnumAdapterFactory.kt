/*
 * Gives Gson an EnumTypeAdapter for any enum type that implements GsonEnum. It returns null for
 * every other type, so Gson uses its other adapters for them.
 */
package com.melsarix.social.core.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * Enum 泛型匹配工厂
 */
class EnumAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        if (rawType.isEnum) {
            //实现自定义的接口
            for (genericInterface in rawType.genericInterfaces) {
                if (genericInterface == GsonEnum::class.java) {
                    return EnumTypeAdapter(type)
                }
            }
        }
        return null
    }
}
