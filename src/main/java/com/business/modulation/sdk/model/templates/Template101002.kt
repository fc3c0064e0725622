/*
 * Reads an article list item from the "attr" JSON of a template: Gson maps attr into InfoBean, and
 * the title, URL, publish time in seconds, two read counts and first thumbnail URL are copied out,
 * with header taken straight from the JSON. create works from prevData after superCreate,
 * createFromJson from a JSONObject after superCreateFromJson, and createFromJsonString only parses
 * text and delegates to createFromJson. Both create paths run the same extraction steps in the
 * same order. getPublishTimeStr is meant to be called once a builder has filled publish_time, and
 * toJson emits just the base fields.
 */
package com.business.modulation.sdk.model.templates

import android.content.Context

import app.listing.config.UrlBuilderBase
import app.listing.data.ListingPayload
import app.util2.JsonUtils

import com.melsarix.social.util.CollectionUtils

import com.business.modulation.sdk.model.TemplateBase
import com.business.modulation.sdk.model.templates.items.Author
import com.business.modulation.sdk.model.templates.items.Tag
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.util.GsonHelper

import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Calendar

class Template101002: TemplateBase() {
    var title: String? = null // 文章标题
    var content: String? = null
    var header: String? = null

    var tag: List<Tag>? = null
    var author: Author? = null

    var publish_time: Long = 0 // 发布时间（秒）
    var read_num_11: Long? = null
    var read_num_14: Long? = null

    var image_url: String? = null
    var action: String? = null

    override fun create(context: Context, uid: String, channel: Long, bizId: Long, tabId: Int, request: UrlBuilderBase,
                        sceneResponseData: ListingPayload, parent: TemplateBase?, page: Int, index: Int, prevData: JSONObject?): TemplateBase? {
        // A null prevData yields null before superCreate runs; a missing "attr" yields null after
        // superCreate has run.
        return if (prevData == null) null else {
            superCreate(context, uid, channel, bizId, tabId, request, sceneResponseData, parent, page, index, prevData)
            attr = prevData.optJSONObject("attr") ?: return null
            header = JsonUtils.getString(attr!!, "header")

            // Gson reads a fresh copy of attr's text, so later changes to attr do not reach model.
            val model = GsonHelper.createGson().fromJson(attr!!.toString(), InfoBean::class.java)
            read_num_11 = model.readNum11
            read_num_14 = model.readNum14

            val article = model.content
            val images = article?.articleInfo?.thumbImages

            // image_url is assigned only when at least one thumbnail exists, and only the first is
            // taken; otherwise it stays as it was, null on a new object.
            if (!CollectionUtils.isEmpty(images)){
                image_url = images!![0]?.url
            }

            title = article?.title
            // A null article or publish time stores 0, which getPublishTimeStr shows as an empty
            // string.
            publish_time = if(article?.publishTime == null) 0 else article.publishTime
            action = article?.url
            this
        }
    }

    override fun createFromJson(parent: TemplateBase?, jo: JSONObject): TemplateBase? {
        superCreateFromJson(parent, jo)
        // Inside the try, a missing "attr" (attr!!) or a Gson failure yields null, but properties
        // assigned before the throw remain set; superCreateFromJson sits outside the try, so its
        // own exceptions reach the caller.
        return try {
            attr = jo.optJSONObject("attr")
            header = JsonUtils.getString(attr!!, "header")

            val model = GsonHelper.createGson().fromJson(attr!!.toString(), InfoBean::class.java)
            read_num_11 = model.readNum11
            read_num_14 = model.readNum14

            val article = model.content
            val images = article?.articleInfo?.thumbImages

            if (!CollectionUtils.isEmpty(images)){
                image_url = images!![0]?.url
            }

            title = article?.title
            publish_time = if(article?.publishTime == null) 0 else article.publishTime
            action = article?.url
            this
        } catch (ex: Throwable) {
            null
        }
    }

    /**
     * Text that is not valid JSON, or any throw from createFromJson, returns null.
     */
    override fun createFromJsonString(parent: TemplateBase?, templateJsonStr: String): TemplateBase? {
        return try {
            val jo = JSONObject(templateJsonStr)
            createFromJson(parent, jo)
        } catch (ex: Throwable) {
            null
        }
    }

    /**
     * Seconds are scaled by 1000 for Calendar, e.g. 1_700_000_000 becomes 1_700_000_000_000 ms.
     * Same year and same day of year gives "HH:mm"; every other case, including the same day in a
     * different year, gives month and day in the default time zone.
     */
    fun getPublishTimeStr(): String {
        if (publish_time == 0L) return ""
        val nowDate = Calendar.getInstance()

        val targetDate = Calendar.getInstance()
        targetDate.timeInMillis = publish_time * 1000

        val nowDay = nowDate.get(Calendar.DAY_OF_YEAR)
        val targetDay = targetDate.get(Calendar.DAY_OF_YEAR)

        return if (targetDay == nowDay && targetDate.get(Calendar.YEAR) == nowDate.get(Calendar.YEAR)) {
            SimpleDateFormat("HH:mm").format(targetDate.time)
        } else {
            SimpleDateFormat("MM月dd日").format(targetDate.time)
        }
    }

    /**
     * Only superToJson's output is returned; this class adds none of its properties.
     */
    override fun toJson(): JSONObject {
        val json = superToJson()

        return json
    }

    override fun toJsonString(): String? = this.toJson()?.toString()

    override fun optionalConvertGroup(): List<TemplateBase>? = null

}
