/*
 * Base load callback: subclasses must handle success, and a Throwable failure becomes an
 * ErrorHandler2 code passed to the Int overload.
 */
package com.melsarix.social.callback

import com.melsarix.social.util.ErrorHandler2

abstract class LoadCallback<in T> {

    abstract fun onLoadSuccess(data: T?)

    open fun onLoadFailed(errCode: Int) {

    }

    open fun onLoadFailed(e: Throwable) {
        val errCode = ErrorHandler2.getErrorCode(e)
        this.onLoadFailed(errCode)
    }

    open fun onNoMore() {

    }
}
