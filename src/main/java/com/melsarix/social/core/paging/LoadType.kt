/*
 * Distinguishes a refresh load from a load-more request when paging.
 */
package com.melsarix.social.core.paging

/**
 * load类型
 */
enum class LoadType {

    REFRESH,
    LOAD_MORE
}
