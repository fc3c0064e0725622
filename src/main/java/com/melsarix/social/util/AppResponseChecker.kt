/*
 * Passes an AppResponse through unchanged unless its error text is non-empty. In that case it
 * throws an ErrorCodeException carrying that text, which fails the stream.
 */
package com.melsarix.social.util

import com.melsarix.social.engine.AppResponse
import com.melsarix.social.exception.ErrorCodeException
import io.reactivex.functions.Function

object AppResponseChecker : Function<AppResponse<*>, AppResponse<*>> {
    override fun apply(response: AppResponse<*>): AppResponse<*> {
        val error = response.error
        if (!error.isNullOrEmpty()) {
            throw ErrorCodeException(error!!)
        }
        return response;
    }

}
