/*
 * Builds a feed template either from a server response or from its own saved JSON, and derives its
 * display fields from the payload's attr object. create takes base fields from the request's scene
 * info and mints a new UUID. It then parses attr into an InfoBean through Gson to pull the header,
 * read counts, first thumbnail, title, publish time and link, and builds children through
 * TemplateFactory. toJson saves only base fields, the raw attr and the children, so createFromJson
 * must re-derive every display field from attr and restore the saved uniqueid. getPublishTimeStr
 * formats the seconds-based publish time for display.
 */
package com.lantanor.template.sdk.model.templates

import android.content.Context
import app.params.TemplateParams
import app.util2.JsonUtils
import app.template.BaseTemplate
import app.template.TemplateFactory
import com.melsarix.social.util.CollectionUtils
import com.business.modulation.sdk.model.templates.items.Author
import com.business.modulation.sdk.model.templates.items.Tag
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.util.GsonHelper
import com.lantanor.template.sdk.protocol.data.ProtocolHeader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID
import org.json.JSONObject

public class Template101001() : BaseTemplate() {

    /**
     * Raw attr object from the payload; toJson writes it back as is, and both build paths
     * re-derive header, read counts, image, title, publish time and action from it.
     */
    private var attr: JSONObject? = null

    var header: String? = null

    var image_url: String? = null

    var title: String? = null

    /**
     * Seconds since the epoch; 0 marks an unset time, which getPublishTimeStr turns into an empty
     * string.
     */
    var publish_time: Long = 0

    var author: Author? = null

    var content: String? = null

    var read_num_11: Long? = null

    var read_num_14: Long? = null

    var tag: List<Tag>? = null

    var action: String? = null

    /**
     * Builds the template from a fresh response. It returns null for null data, but only after
     * super.create has already run with the same arguments. A payload without attr makes the
     * attr!! dereference throw a NullPointerException, which this method does not catch.
     */
    override fun create(context: Context, uid: String, requestTs: Long, responseTs: Long, index: Int,
                        request: TemplateParams, sceneResponseData: ProtocolHeader, father: BaseTemplate?,
                        templateid: Int, containerid: Int, data: JSONObject?): BaseTemplate? {
        super.create(context, uid, requestTs, responseTs, index, request,
                sceneResponseData, father, templateid, containerid, data)
        if (data == null) {
            return null
        }

        this.templateid = templateid
        this.containerid = containerid
        // A new random id on every create; createFromJson restores the saved id instead, so
        // identity survives a toJson round trip.
        this.uniqueid = UUID.randomUUID().toString()
        this.index = index
        this.requestTs = requestTs
        this.responseTs = responseTs
        val sceneInfo = request.sceneInfo
        this.scene = sceneInfo.scene
        this.subscene = sceneInfo.subscene
        this.user_action = sceneInfo.userAction
        this.channel = sceneInfo.channel
        this.attr = data.optJSONObject("attr")
        this.header = JsonUtils.getString(attr!!, "header")

        // Gson maps the whole attr object onto InfoBean. The local content below is the InfoBean's
        // content object, and it shadows the String field of the same name, which is not set here.
        val infoBean = GsonHelper.createGson().fromJson(attr!!.toString(), InfoBean::class.java)
        this.read_num_11 = infoBean.readNum11
        this.read_num_14 = infoBean.readNum14
        val content = infoBean.content
        val thumbImages = content?.articleInfo?.thumbImages
        // Only the first thumbnail is used; with a null or empty list, image_url keeps whatever
        // value it already had.
        if (!CollectionUtils.isEmpty(thumbImages)) {
            val image = thumbImages!!.get(0)
            this.image_url = image?.url
        }
        this.title = content?.title
        // A missing content or publish time falls back to 0, the unset marker.
        this.publish_time = content?.publishTime ?: 0
        this.action = content?.url

        this.father = father
        val templates = data.optJSONArray("templates")
        // Children are built through the factory with this template passed as their parent.
        this.items = TemplateFactory.createItems(context, uid, requestTs, responseTs, request,
                sceneResponseData, this, templates)
        return this
    }

    /**
     * Restores a template written by toJson; missing numeric keys read as 0 through optInt and
     * optLong. Any Throwable, including the NullPointerException from a missing attr, returns
     * null, yet fields assigned before the failure stay set on this instance.
     */
    override fun createFromJson(father: BaseTemplate, jo: JSONObject): BaseTemplate? {
        try {
            this.templateid = jo.optInt("templateid")
            this.containerid = jo.optInt("containerid")
            this.uniqueid = JsonUtils.getString(jo, "uniqueid")
            this.index = jo.optInt("index")
            this.requestTs = jo.optLong("requestTs")
            this.responseTs = jo.optLong("responseTs")

            this.scene = jo.optInt("scene")
            this.subscene = jo.optInt("subscene")
            this.user_action = jo.optInt("user_action")
            this.channel = JsonUtils.getString(jo, "channel")
            this.attr = jo.optJSONObject("attr")
            this.header = JsonUtils.getString(attr!!, "header")

            val infoBean = GsonHelper.createGson().fromJson(attr!!.toString(), InfoBean::class.java)
            this.read_num_11 = infoBean.readNum11
            this.read_num_14 = infoBean.readNum14
            val content = infoBean.content
            val thumbImages = content?.articleInfo?.thumbImages
            if (!CollectionUtils.isEmpty(thumbImages)) {
                val image = thumbImages!!.get(0)
                this.image_url = image?.url
            }
            this.title = content?.title
            this.publish_time = content?.publishTime ?: 0
            this.action = content?.url

            this.father = father

            val templates = jo.optJSONArray("templates")
            // Child items are rebuilt from their own serialized JSON rather than through
            // TemplateFactory.createItems.
            this.items = BaseTemplate.jsonToList(this, templates)
        } catch (throwable: Throwable) {
            return null
        }

        return this
    }

    /**
     * Both a malformed string and any failure inside createFromJson yield null.
     */
    override fun createFromJsonString(father: BaseTemplate,
                                      templateJsonStr: String): BaseTemplate? {
        try {
            val jsonObj = JSONObject(templateJsonStr)
            return this.createFromJson(father, jsonObj)
        } catch (throwable: Throwable) {
            return null
        }
    }

    /**
     * Returns "HH:mm" for a publish time on today's date, otherwise month and day, and "" when
     * unset.
     */
    fun getPublishTimeStr(): String {
        var timeStr = ""
        if (publish_time != 0L) {
            // Both calendars use the default time zone, so "today" follows the device zone. For
            // example, a time on day 45 of last year matches the day but fails the year check, so
            // it is formatted as month and day.
            val now = Calendar.getInstance()
            val otherDay = Calendar.getInstance()
            // publish_time is in seconds
            otherDay.timeInMillis = publish_time * 1000
            val day = otherDay.get(Calendar.DAY_OF_YEAR)
            // Both the day of year and the year are compared, so only today shows as a time of
            // day.
            if (day == now.get(Calendar.DAY_OF_YEAR) &&
                    otherDay.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                timeStr = SimpleDateFormat("HH:mm").format(otherDay.time)
            } else {
                timeStr = SimpleDateFormat("MM月dd日").format(otherDay.time)
            }
        }
        return timeStr
    }

    /**
     * Saves only base fields, the raw attr and the serialized children; header, title, image_url
     * and the other derived fields are left out because createFromJson rebuilds them from attr.
     */
    override fun toJson(): JSONObject? {
        val jsonObj = JSONObject()

        JsonUtils.put(jsonObj, "templateid", this.templateid)
        JsonUtils.put(jsonObj, "containerid", this.containerid)
        JsonUtils.put(jsonObj, "uniqueid", this.uniqueid)
        JsonUtils.put(jsonObj, "index", this.index)
        JsonUtils.put(jsonObj, "requestTs", this.requestTs)
        JsonUtils.put(jsonObj, "responseTs", this.responseTs)

        JsonUtils.put(jsonObj, "scene", this.scene)
        JsonUtils.put(jsonObj, "subscene", this.subscene)
        JsonUtils.put(jsonObj, "user_action", this.user_action)
        JsonUtils.put(jsonObj, "channel", this.channel)

        JsonUtils.put(jsonObj, "attr", this.attr)

        JsonUtils.put(jsonObj, "templates", BaseTemplate.listToJson(items))

        return jsonObj
    }

    /**
     * The shown toJson always returns an object, so this yields its string form.
     */
    override fun toJsonString(): String? {
        val jsonObj = this.toJson()
        return jsonObj?.toString()
    }
}
