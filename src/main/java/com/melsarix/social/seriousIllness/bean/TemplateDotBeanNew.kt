/*
 * Builds the JSON payload for reporting template dot events: a header with device, user, app
 * version, channel and OS fields, plus a list of per-template entries. Callers first turn
 * TemplateBase objects into entries with getTemplates or getTemplate, then wrap that list with
 * newInstance, which reads identity and version data at the time of the call. The SerializedName
 * annotations set the Gson keys, and newInstance always leaves longitude and latitude null.
 */
package com.melsarix.social.seriousIllness.bean

import app.modulation.ModulationSdk
import com.melsarix.social.util.CollectionUtils
import com.business.modulation.sdk.model.TemplateBase
import com.google.gson.annotations.SerializedName
import com.melsarix.social.bean.BaseBean
import com.melsarix.social.engine.ProjectHelper
import com.melsarix.social.ui.Application

/**
 * The constructor stores the given templates list as is, so later changes to that list show up in
 * this bean.
 */
data class TemplateDotBeanNew constructor(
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
        val templates: MutableList<TemplateBean>) : BaseBean() {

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
            val itemId: Int?) : BaseBean() {

        // Two entries are the same when item id and page session match
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            // Comparing exact classes means a subclass instance is never equal to a TemplateBean.
            if (other == null || TemplateBean::class.java != other.javaClass) return false

            val that = other as TemplateBean

            return itemId == that.itemId && pageSession == that.pageSession
        }

        /**
         * Matches equals by hashing only pageSession and itemId; a null contributes 0. For
         * example, pageSession null and itemId 5 give 31*0+5 = 5.
         */
        override fun hashCode(): Int {
            var result = if (pageSession != null) pageSession.hashCode() else 0
            result = 31 * result + if (itemId != null) itemId else 0
            return result
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(templates: MutableList<TemplateBean>): TemplateDotBeanNew {
            val deviceId = ProjectHelper.AuthHeaders.getDeviceIdHeader()
            // Null when no user is signed in.
            val userId = Application.getContext().currentUser?.userId
            val versionName = ModulationSdk.getAppVersion()
            // The numeric version code is sent as a string.
            val versionCode = ModulationSdk.getAppVersionCode().toString()
            val channel = ModulationSdk.getMarket()
            val os = ModulationSdk.getOsVersion()
            return TemplateDotBeanNew(null, null, deviceId, userId, versionName, versionCode,
                    channel, os, templates)
        }

        @JvmStatic
        fun getTemplate(temp: TemplateBase, dotType: Int?, pageSession: String?, requestSession: String?): TemplateBean {
            // Positional arguments: style is filled from containerid and rid from templateid,
            // host_name is always null, and product comes from the SDK rather than from temp.
            return TemplateBean(dotType,
                    null, // host_name
                    temp.rule_id,
                    pageSession,
                    requestSession,
                    ModulationSdk.getProduct(),
                    temp.scene,
                    temp.subscene,
                    temp.user_action,
                    temp.channel,
                    temp.local_runtime_location_x,
                    temp.local_runtime_location_y,
                    temp.containerid,
                    temp.templateid,
                    temp.item_id)

        }

        @JvmStatic
        fun getTemplates(temps: List<TemplateBase>, dotType: Int?, pageSession: String?, requestSession: String?): MutableList<TemplateBean> {
            val list = ArrayList<TemplateBean>()
            // When CollectionUtils reports temps as empty, a new empty list is returned instead.
            if (!CollectionUtils.isEmpty(temps)) {
                temps.forEach {
                    // Every entry gets the same dotType and session values, so entries for one
                    // item within one page session count as equal.
                    list.add(getTemplate(it, dotType, pageSession, requestSession))
                }
            }
            return list
        }
    }
}
