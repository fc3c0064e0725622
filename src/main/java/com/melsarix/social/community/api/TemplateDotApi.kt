/*
 * Declares one Retrofit call that POSTs a TemplateDotBean as the serialized request body to an
 * absolute URL and returns an Observable of an untyped TemplateResponse.
 */
package com.melsarix.social.community.api

import com.melsarix.social.seriousIllness.bean.TemplateDotBean
import com.lantanor.template.sdk.protocol.data.TemplateResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface TemplateDotApi {
    /**
     * 提交模板打点数据
     *
     */
    @POST("https://api-template-healthcare.example/api/template_dot")
    fun postTemplateDot(@Body templateDot: TemplateDotBean): Observable<TemplateResponse<Any>>
}
