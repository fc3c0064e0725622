package com.melsarix.social.util

import android.text.TextUtils
import com.melsarix.social.engine.AppResponse
import com.melsarix.social.error.ErrorCodeException
import com.lantanor.template.sdk.protocol.data.TemplateResponse
import d.a.d_2
import io.reactivex.android.b.a_2

/**
 * A response with a non-empty error field becomes an ErrorCodeException; otherwise it passes
 * through unchanged.
 */
fun <T : AppResponse<*>> d_2<T>.checkServerErrors(): d_2<T> {
    return this.a<T>{
        val error = it.error
        if (!TextUtils.isEmpty(error)) {
            throw ErrorCodeException(error)
        }else{
            it
        }
    }
}

/**
 * A null code counts as failure and is reported with code 10200.
 */
fun <T : TemplateResponse<*>> d_2<T>.checkTemplateServerErrors(): d_2<T> {
    // Codes 0 and 200 both count as success
    return this.a<T>{
        val code = it.errCode
        if (code != null && code == 0){
            it
        }else if(code != null && code == 200){
            it
        }else{
            val codeResult = it.errCode
            throw ErrorCodeException(it.errMsg, codeResult ?: 10200)
        }
    }
}

/**
 * Errors are mapped before the scheduler switches, so downstream always receives the converted
 * error on the last scheduler.
 */
fun <T> d_2<T>.resumeOnErrorAndSchedule(): d_2<T> {
    return this.b { ErrorHandler.toErrorFlowable<T>(it) }
        .b(d.a.v.a_2.a())
        .c(d.a.v.a_2.a())
        .a(a_2.a())
}
