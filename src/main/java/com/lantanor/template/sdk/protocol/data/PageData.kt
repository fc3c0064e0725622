package com.lantanor.template.sdk.protocol.data

import com.melsarix.social.bean.BaseBean

/**
 * 分页实体
 */
data class PageData<T>(
        val total: Int?,
        val page: String?,
        val next: Int?,
        val data: T?
) : BaseBean()
