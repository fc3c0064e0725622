/*
 * Adapter for onErrorResumeNext that replaces any upstream error with the error ApiErrorHelper
 * wraps, using the default message.
 */
package com.melsarix.social.util

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class ErrorToFlowable<T> : Function<Throwable, Publisher<out T>> {
    override fun apply(t: Throwable): Flowable<out T> {
        return ApiErrorHelper.wrapError<T>(t)
    }

}
