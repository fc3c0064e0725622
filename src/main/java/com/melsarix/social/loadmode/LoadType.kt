/*
 * Enum of load modes: refresh, load more, or normal load.
 */
package com.melsarix.social.loadmode

enum class LoadType private constructor() {
    REFRESH,
    LOAD_MORE,
    NORMAL
}
