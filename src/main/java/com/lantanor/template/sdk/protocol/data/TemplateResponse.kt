/*
 * Gson-mapped response envelope that pairs an error code and message with a payload.
 */
package com.lantanor.template.sdk.protocol.data

import com.google.gson.annotations.SerializedName

/**
 * The same T types both data and the data inside pageData.
 */
data class TemplateResponse<T>(
        /**
         * 错误码
         */
        @SerializedName("errcode")
        val errCode: Int?,
        /**
         * 错误消息
         */
        @SerializedName("errmsg")
        val errMsg: String?,

        val data: T?,


        @SerializedName("page_data")
        val pageData: PageData<T>?
)
