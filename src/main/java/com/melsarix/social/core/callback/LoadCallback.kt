/*
 * Reports a load's data, its failure or the end of the data. A failure given as a throwable is
 * turned into a status code by ErrorHandler2.
 */
package com.melsarix.social.core.callback

import com.melsarix.social.util.ErrorHandler2

abstract class LoadCallback<T> {

    abstract fun onLoadSuccess(data: T)

    open fun onLoadFailed(code: Int) {}

    open fun onLoadFailed(e: Throwable) {
        onLoadFailed(ErrorHandler2.getErrorCode(e))
    }

    open fun onNoMore() {}
}
