package com.melsarix.social.community.api

import com.melsarix.social.seriousIllness.bean.TemplateDotBean
import com.lantanor.template.sdk.protocol.data.TemplateResponse
import d.a.d_2
import i.s.Body
import i.s.POST

interface TemplateDotApi {
    /**
     * 提交模板打点数据
     *
     */
    @POST("https://api-template-healthcare.example/api/template_dot")
    fun postTemplateDot(@Body templateDot: TemplateDotBean): d_2<TemplateResponse<Any>>
}
