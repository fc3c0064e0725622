/*
 * Builds a Gson-serializable batch of template dot records. newInstance fills the device, user,
 * version, channel and OS fields from the auth headers, the current application user and
 * SdkConfig, and attaches the given records. getTemplates turns each BaseTemplate into a
 * TemplateBean through getTemplate, giving every record the same dot type and sessions.
 * TemplateBean equality and hashing look only at itemId and pageSession, so hash-based collections
 * treat records that differ in any other field as one.
 */
package com.melsarix.social.seriousIllness.bean

import app.core.SdkConfig
import app.template.BaseTemplate
import com.melsarix.social.util.CollectionUtils
import com.google.gson.annotations.SerializedName
import com.melsarix.social.bean.BaseBean
import com.melsarix.social.engine.ProjectHelper
import com.melsarix.social.ui.Application

data class TemplateDotBean(
        val longitude: String?,
        val latitude: String?,
        @SerializedName("DeviceId")
        val deviceId: String?,
        @SerializedName("user_id")
        val userId: String?,
        @SerializedName("v")
        val versionName: String?,
        @SerializedName("vc")
        val versionCode: String?,
        @SerializedName("ch")
        val channel: String?,
        val os: String?,
        val templates: List<TemplateBean>
) : BaseBean() {

    companion object {
        @JvmStatic
        fun newInstance(templates: List<TemplateBean>): TemplateDotBean {
            val deviceId = ProjectHelper.AuthHeaders.getDeviceIdHeader()
            val application: Application = Application.getContext()
            // userId stays null when the application has no current user.
            val userId = application.currentUser?.userId
            // The fields named versionName and versionCode (keys v and vc) are filled from
            // SdkConfig's network name and its network type rendered as text.
            val versionName = SdkConfig.getNetworkName()
            val versionCode = SdkConfig.getNetworkType().toString()
            val channel = SdkConfig.getMarket()
            val os = SdkConfig.getOsName()
            // Longitude and latitude are always passed as null, so this factory never sets a
            // location.
            return TemplateDotBean(null, null, deviceId, userId, versionName, versionCode, channel, os, templates)
        }

        @JvmStatic
        fun getTemplate(temp: BaseTemplate, dotType: Int?, pageSession: String?, requestSession: String?): TemplateBean {
            // Most fields are copied from the template. product comes from SdkConfig, and dotType
            // and both sessions come from the caller. containerid is stored as style, templateid
            // as rid and user_action as action.
            return TemplateBean(
                    dotType,
                    temp.hostName,
                    temp.ruleId,
                    pageSession,
                    requestSession,
                    SdkConfig.getProduct(),
                    temp.scene,
                    temp.subscene,
                    temp.user_action,
                    temp.channel,
                    temp.locationX,
                    temp.locationY,
                    temp.containerid,
                    temp.templateid,
                    temp.itemId
            )
        }

        @JvmStatic
        fun getTemplates(temps: List<BaseTemplate>, dotType: Int?, pageSession: String?, requestSession: String?): List<TemplateBean> {
            val templateDots = ArrayList<TemplateBean>()
            // An empty input yields an empty list, never null. Otherwise the output keeps input
            // order, with one record per template.
            if (!CollectionUtils.isEmpty(temps)) {
                for (temp in temps) {
                    templateDots.add(getTemplate(temp, dotType, pageSession, requestSession))
                }
            }
            return templateDots
        }
    }

    data class TemplateBean(
            @SerializedName("dot_type")
            val dotType: Int?,
            @SerializedName("host_name")
            val hostName: String?,
            @SerializedName("rule_id")
            val ruleId: Int?,
            @SerializedName("page_session")
            val pageSession: String?,
            @SerializedName("request_session")
            val requestSession: String?,
            val product: String?,
            val scene: Int?,
            val subscene: Int?,
            val action: Int?,
            val channel: String?,
            @SerializedName("location_x")
            val locationX: Int?,
            @SerializedName("location_y")
            val locationY: Int?,
            val style: Int?,
            val rid: Int?,
            @SerializedName("item_id")
            val itemId: Int?
    ) : BaseBean() {
        // Identity is the item within a page session only
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Records with the same itemId and pageSession are equal even when dotType,
            // requestSession or location differ. Two null itemIds with matching pageSession also
            // compare equal.
            return if (other == null || TemplateBean::class.java != other.javaClass) {
                false
            } else itemId == (other as TemplateBean).itemId &&
                    pageSession == other.pageSession
        }

        override fun hashCode(): Int {
            // Uses the same two fields as equals, so equal records hash alike. A null pageSession
            // or itemId counts as 0: for example, a null session with itemId 7 gives 31*0+7 = 7.
            var result = pageSession?.hashCode() ?: 0
            result = 31 * result + (itemId ?: 0)
            return result
        }
    }
}
