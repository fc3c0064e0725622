/*
 * Kotlin extensions that build an RxJava chain. The checkers map responses that carry an error
 * into thrown exceptions. applySchedulers turns any error into an ErrorCodeException, runs the
 * work on the io scheduler and delivers results on the main thread.
 */
package com.melsarix.social.util

import com.melsarix.social.engine.AppResponse
import com.lantanor.template.sdk.protocol.data.TemplateResponse
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Flowable<T>.applySchedulers(): Flowable<T> =
        onErrorResumeNext(ErrorToFlowable<T>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

//检查appResponse错误
@Suppress("UNCHECKED_CAST")
fun <T : AppResponse<*>> Flowable<T>.checkAppResponse(): Flowable<T> = map(AppResponseChecker) as Flowable<T>

//检查模块返回错误
@Suppress("UNCHECKED_CAST")
fun <T : TemplateResponse<*>> Flowable<T>.checkTemplateResponse(): Flowable<T> = map(TemplateResponseChecker) as Flowable<T>
