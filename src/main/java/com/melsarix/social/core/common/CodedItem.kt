package com.melsarix.social.core.common

/**
 * An item carrying the code the server sends for it (e.g. a status enum matched by its code).
 */
interface CodedItem {
    fun getCode(): String
}
