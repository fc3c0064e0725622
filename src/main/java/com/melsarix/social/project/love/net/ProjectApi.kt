/*
 * Retrofit declarations for a project's basic-info and pre-review endpoints, each keyed by the uuid
 * put into the path and returning an Observable of AppResponse. Basic info is read and written at
 * the same path, by GET and by POST.
 */
package com.melsarix.social.project.love.net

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

    @GET("https://gateway.fundraiser.example/v3.0.0/publish/project/basic/{uuid}")
    fun getProjectBasic(@Path("uuid") uuid: String?): Observable<AppResponse<ProjectBasicResult>>

    /**
     * The bean is serialized as the request body, and the response has no typed payload.
     */
    @POST("https://gateway.fundraiser.example/v3.0.0/publish/project/basic/{uuid}")
    fun saveProjectBasic(@Path("uuid") uuid: String?, @Body bean: ProjectBasicBean): Observable<AppResponse<Any>>

    @GET("https://gateway.fundraiser.example/v3.0.0/publish/project/pre/review/{uuid}")
    fun getPreReviewInfo(@Path("uuid") uuid: String?): Observable<AppResponse<PreReviewInfoBean>>
}
