/*
 * Lets an enum supply the string its Gson adapter writes and matches.
 */
package com.melsarix.social.core.gson

interface GsonEnum {
    fun getSerializedValue(): String
}
