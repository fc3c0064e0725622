/*
 * Rx extensions that turn a response reporting a server error into a stream error. They also run
 * network chains on the io scheduler and deliver results on the Android main thread.
 */
package com.melsarix.social.util

import android.text.TextUtils
import com.melsarix.social.engine.AppResponse
import com.melsarix.social.error.ErrorCodeException
import com.lantanor.template.sdk.protocol.data.TemplateResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Throwing inside map ends the stream with that ErrorCodeException; a null or empty error lets the
 * item pass through.
 */
fun <T : AppResponse<*>> Observable<T>.checkServerErrors(): Observable<T> {
    return this.map<T>{
        val error = it.error
        if (!TextUtils.isEmpty(error)) {
            throw ErrorCodeException(error)
        }else{
            it
        }
    }
}

fun <T : TemplateResponse<*>> Observable<T>.checkTemplateServerErrors(): Observable<T> {
    // Codes 0 and 200 both count as success
    return this.map<T>{
        val code = it.errCode
        if (code != null && code == 0){
            it
        }else if(code != null && code == 200){
            it
        }else{
            val codeResult = it.errCode
            // Example: errCode 5 with errMsg "x" throws ErrorCodeException("x", 5); a null errCode
            // uses 10200.
            throw ErrorCodeException(it.errMsg, codeResult ?: 10200)
        }
    }
}

fun <T> Observable<T>.resumeOnErrorAndSchedule(): Observable<T> {
    // Every upstream error is replaced by ErrorHandler's result, so subscribers only ever receive
    // an ErrorCodeException.
    return this.onErrorResumeNext { it: Throwable -> ErrorHandler.toErrorFlowable<T>(it) }
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
