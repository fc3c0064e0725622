/*
 * Posts a TemplateDotBean, serialized by the client's converter, to one absolute endpoint; the
 * returned Observable sends nothing until subscribed and carries an untyped payload.
 */
package com.melsarix.social.seriousIllness.api

import com.melsarix.social.seriousIllness.bean.TemplateDotBean
import com.lantanor.template.sdk.protocol.data.TemplateResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface TemplateDotApi {
    @POST("https://api-template-healthcare.example/api/template_dot")
    fun reportTemplateDot(@Body templateDot: TemplateDotBean): Observable<TemplateResponse<Any>>
}
