/*
 * Declares the Retrofit endpoints for one project's pre-review details and basic information. Each
 * call returns an RxJava Observable wrapping an AppResponse. The annotations hold full URLs, so
 * Retrofit uses them as given rather than joining them to a base URL.
 */
package com.melsarix.social.project.love.api

import com.melsarix.social.engine.AppResponse
import com.melsarix.social.project.love.bean.PreReviewInfoBean
import com.melsarix.social.project.love.bean.ProjectBasicBean
import com.melsarix.social.project.love.bean.ProjectBasicResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProjectApi {
    @GET("https://gateway.fundraise.example/v3.0.0/publish/project/pre/review/{uuid}")
    fun getPreReviewInfo(@Path("uuid") uuid: String?): Observable<AppResponse<PreReviewInfoBean>>

    @GET("https://gateway.fundraise.example/v3.0.0/publish/project/basic/{uuid}")
    fun getBasicInfo(@Path("uuid") uuid: String): Observable<AppResponse<ProjectBasicResult>>

    /**
     * This uses the same path as getBasicInfo, so reads and writes for one uuid go to one
     * resource. It sends the bean as the request body and declares no typed payload in the
     * response.
     */
    @POST("https://gateway.fundraise.example/v3.0.0/publish/project/basic/{uuid}")
    fun submitBasic(@Path("uuid") uuid: String, @Body bean: ProjectBasicBean): Observable<AppResponse<Any>>
}
