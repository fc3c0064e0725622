/*
 * Hands EnumAdapter to Gson for enum types whose class directly declares GsonEnum among its
 * interfaces. Returning null leaves all other types to Gson's remaining factories.
 */
package com.melsarix.social.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class EnumAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        if (rawType.isEnum) {//判断如果是实现GsonEnum的枚举就返回TypeAdapter
            for (tp in rawType.genericInterfaces) {
                if (tp == GsonEnum::class.java)
                    return EnumAdapter(type)
            }
        }
        return null
    }
}
