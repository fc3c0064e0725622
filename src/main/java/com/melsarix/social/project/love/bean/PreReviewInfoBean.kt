/*
 * Carries a project's pre-review data, which Gson maps from the snake_case JSON keys named in each
 * SerializedName.
 */
package com.melsarix.social.project.love.bean

import com.google.gson.annotations.SerializedName
import com.melsarix.social.bean.BaseBean
import java.util.Date

/**
 * preReviewStatus is a var and decides which page ProjectNavigator opens: "0" the basic page, "2"
 * the project URI, anything else the result page.
 */
class PreReviewInfoBean(
        @SerializedName("pre_review_status")
        var preReviewStatus: String?,
        @SerializedName("pre_review_result")
        val preReviewResult: String?,
        @SerializedName("project_created_at")
        val projectCreatedTime: Date?,
        @SerializedName("followed")
        val followed: Boolean?,
        @SerializedName("property_complete")
        val propertyComplete: Boolean?,
        @SerializedName("pre_publish_id")
        val prePublishId: String? = null,
        @SerializedName("project_property")
        var projectProperty: PropertyStatusBean? = null
) : BaseBean()
