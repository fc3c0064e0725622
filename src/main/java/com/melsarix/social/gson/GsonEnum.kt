/*
 * Gives an enum the string code that EnumAdapter writes and matches.
 */
package com.melsarix.social.gson

interface GsonEnum {
    val code: String?
}
