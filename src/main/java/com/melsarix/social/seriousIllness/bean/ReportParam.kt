/*
 * Wraps a nullable list of reports, each holding one nullable message, serialized by Gson under
 * the keys reports and message.
 */
package com.melsarix.social.seriousIllness.bean

import com.google.gson.annotations.SerializedName
import com.melsarix.social.bean.BaseBean

data class ReportParam(
        @SerializedName("reports")
        val reports: List<Report>?
) : BaseBean() {
    data class Report (
            @SerializedName("message")
            val message: String?
    ) : BaseBean()
}
