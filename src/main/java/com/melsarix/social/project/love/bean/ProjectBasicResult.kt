/*
 * Pairs the basic pre-review form with project info, read from the "project_pre_review" and
 * "project_info" keys; either may be null.
 */
package com.melsarix.social.project.love.bean

import com.google.gson.annotations.SerializedName
import com.melsarix.social.bean.BaseBean

data class ProjectBasicResult(@SerializedName("project_pre_review")
                              val projectPreReview: ProjectBasicBean?,
                              @SerializedName("project_info")
                              val projectInfo: ProjectInfo?) : BaseBean() {

    /**
     * raisefundsNumber is kept as a string, read from a key spelled the same way.
     */
    data class ProjectInfo(@SerializedName("raisefundsNumber")
                           val raisefundsNumber: String?) : BaseBean()
}
