/*
 * Models one article record from a JSON response as Gson-mapped data classes, with each property's
 * JSON key given by @SerializedName. The outer class holds numbered groups of slots (ten fid, ten
 * eid, sixteen count_num and ten channel values), integer status flags, a content_type code and
 * three Long timestamps. The nested Content class holds what is shown: url, title, body, author,
 * tags, images, share data and activity switches. Every property is nullable, so a key missing
 * from the JSON gives null and each reader must handle that. All classes extend BaseBean.
 */
package com.melsarix.social.seriousIllness.bean

import com.google.gson.annotations.SerializedName
import com.melsarix.social.bean.BaseBean

/*
status_self 自己可见
status_top 置顶
status_hot 热点，推荐
status_self_zan 是否赞过
status_self_favorite 是否收藏过
 */
data class ArticleIllnessBean(
    @SerializedName("index")
    val index:Int?,
    @SerializedName("id")
    val id:String?,
    @SerializedName("sid")
    val sid:String?,
    @SerializedName("fid_1")
    val fid1:String?,
    @SerializedName("fid_2")
    val fid2:String?,
    @SerializedName("fid_3")
    val fid3:String?,
    @SerializedName("fid_4")
    val fid4:String?,
    @SerializedName("fid_5")
    val fid5:String?,
    @SerializedName("fid_6")
    val fid6:String?,
    @SerializedName("fid_7")
    val fid7:String?,
    @SerializedName("fid_8")
    val fid8:String?,
    @SerializedName("fid_9")
    val fid9:String?,
    @SerializedName("fid_10")
    val fid10:String?,

    @SerializedName("eid_1")
    val eid1:String?,
    @SerializedName("eid_2")
    val eid2:String?,
    @SerializedName("eid_3")
    val eid3:String?,
    @SerializedName("eid_4")
    val eid4:String?,
    @SerializedName("eid_5")
    val eid5:String?,
    @SerializedName("eid_6")
    val eid6:String?,
    @SerializedName("eid_7")
    val eid7:String?,
    @SerializedName("eid_8")
    val eid8:String?,
    @SerializedName("eid_9")
    val eid9:String?,
    @SerializedName("eid_10")
    val eid10:String?,

    @SerializedName("count_num_1")
    val countNum1:Int?,
    @SerializedName("count_num_2")
    val countNum2:Int?,
    @SerializedName("count_num_3")
    val countNum3:Int?,
    @SerializedName("count_num_4")
    val countNum4:Int?,
    @SerializedName("count_num_5")
    val countNum5:Int?,
    @SerializedName("count_num_6")
    val countNum6:Int?,
    @SerializedName("count_num_7")
    val countNum7:Int?,
    @SerializedName("count_num_8")
    val countNum8:Int?,
    @SerializedName("count_num_9")
    val countNum9:Int?,
    @SerializedName("count_num_10")
    val countNum10:Int?,
    @SerializedName("count_num_11")
    val countNum11:Int?,
    @SerializedName("count_num_12")
    val countNum12:Int?,
    @SerializedName("count_num_13")
    val countNum13:Int?,
    @SerializedName("count_num_14")
    val countNum14:Int?,
    @SerializedName("count_num_15")
    val countNum15:Int?,
    @SerializedName("count_num_16")
    val countNum16:Int?,

    //channel_1渠道
    @SerializedName("channel_1")
    val channel1:String?,
    @SerializedName("channel_2")
    val channel2:String?,
    @SerializedName("channel_3")
    val channel3:String?,
    @SerializedName("channel_4")
    val channel4:String?,
    @SerializedName("channel_5")
    val channel5:String?,
    @SerializedName("channel_6")
    val channel6:String?,
    @SerializedName("channel_7")
    val channel7:String?,
    @SerializedName("channel_8")
    val channel8:String?,
    @SerializedName("channel_9")
    val channel9:String?,
    @SerializedName("channel_10")
    val channel10:String?,

    @SerializedName("status")
    val status:Int?,
    @SerializedName("status_fake")
    val statusFake:Int?,
    @SerializedName("status_self")
    val statusSelf:Int?,
    @SerializedName("status_top")
    val statusTop:Int?,
    @SerializedName("status_hot")
    val statusHot:Int?,
    @SerializedName("status_self_zan")
    val statusSelfZan:Int?,
    @SerializedName("status_self_favorite")
    val statusSelfFavorite:Int?,

    //view类型
    @SerializedName("content_type")
    val contentType:Int?,


    @SerializedName("content")
    val content:Content?,
    @SerializedName("create_time")
    val createTime:Long?,
    @SerializedName("update_time")
    val updateTime:Long?,
    @SerializedName("publish_time")
    val publishTime:Long?
):BaseBean(){
    // Content has its own publish_time beside the outer record's publish_time; the two come from
    // separate JSON keys and may differ, so a caller must pick one explicitly. The article body is
    // the string at the JSON path content.content.
    data class Content(
        @SerializedName("url")
        val url:String?,
        @SerializedName("title")
        val title:String?,
        @SerializedName("sub_title")
        val subTitle:String?,
        @SerializedName("publish_time")
        val publishTime:Long?,
        @SerializedName("article_info")
        val articleInfo:ArticleInfo?,
        @SerializedName("author_info")
        val authorInfo:AuthorInfo?,
        @SerializedName("tag")
        val tag:List<Tag>?,
        @SerializedName("content")
        val content:String?,
        @SerializedName("activity_control")
        val activityControl:ActivityControl?,
        @SerializedName("share_info")
        val shareInfo:ShareInfo?
    ):BaseBean()
    // Tags arrive as a JSON array of objects, each with a single "k" key, not as an array of plain
    // strings, so the list is typed List<Tag>.
    data class Tag(
        @SerializedName("k")
        val k:String?
    ):BaseBean()
    // The four share strings are each nullable, so a share action has to check every one before
    // use; the enable_share switch is kept in ActivityControl, not here.
    data class ShareInfo(
        @SerializedName("share_title")
        val shareTitle:String?,
        @SerializedName("share_content")
        val shareContent:String?,
        @SerializedName("share_image")
        val shareImage:String?,
        @SerializedName("share_url")
        val shareUrl:String?
    ):BaseBean()
    // author_type arrives as a string, unlike the Int status codes of the outer record, so it is
    // compared as text.
    data class AuthorInfo(
        @SerializedName("author_type")
        val authorType:String?,
        @SerializedName("author_id")
        val authorId:String?,
        @SerializedName("author_name")
        val authorName:String?,
        @SerializedName("author_avatar")
        val authorAvatar:String?
    ):BaseBean()
    // status and style are integer codes whose meanings are not defined in this class; topics
    // keeps the order of the JSON array.
    data class QuestionnaireInfo(
        @SerializedName("status")
        val status:Int?,
        @SerializedName("status_text")
        val statusText:String?,
        @SerializedName("tips")
        val tips:String?,
        @SerializedName("style")
        val style:Int?,
        @SerializedName("topics")
        val topics:List<Topic>?
    ):BaseBean()
    // required is a Boolean while is_choose is an Int, so the two flags are tested differently;
    // answers is one string even though option may list several choices.
    data class Topic(
        @SerializedName("type")
        val type:Int?,
        @SerializedName("option")
        val option:List<Option>?,
        @SerializedName("is_choose")
        val isChoose:Int?,
        @SerializedName("serial_num")
        val serialNum:Int?,
        @SerializedName("group")
        val group:Int?,
        @SerializedName("name")
        val name:String?,
        @SerializedName("code")
        val code:String?,
        @SerializedName("required")
        val required:Boolean?,
        @SerializedName("answers")
        val answers:String?
    ):BaseBean()
    // Each choice pairs a display name with a value string, both nullable.
    data class Option(
        @SerializedName("name")
        val name:String?,
        @SerializedName("value")
        val value:String?
    ):BaseBean()

    // article_type and article_style are strings; thumb_images is a list of objects, and a null or
    // empty list both mean no thumbnails to show.
    data class ArticleInfo(
        @SerializedName("article_type")
        val articleType:String?,
        @SerializedName("article_style")
        val articleStyle:String?,
        @SerializedName("thumb_images")
        val thumbImages:List<ThumbImage>?
    ):BaseBean()
    // Each thumbnail is wrapped in an object because the JSON array holds objects with a "url"
    // key.
    data class ThumbImage(
        @SerializedName("url")
        val url:String?
    ):BaseBean()
    // Pairs a banner image url with an action string, both nullable.
    data class TopBannerInfo(
        @SerializedName("banner_url")
        val bannerUrl:String?,
        @SerializedName("action")
        val action:String?
    ):BaseBean()
    // Each switch is a nullable Boolean, so a caller decides what null means: for example,
    // enableShare == true treats a missing enable_share key as off, while enableShare != false
    // treats it as on.
    data class ActivityControl(
        @SerializedName("enable_top_banner")
        val enableTopBanner:Boolean?,
        @SerializedName("enable_top_app")
        val enableTopApp:Boolean?,
        @SerializedName("enable_share")
        val enableShare:Boolean?,
        @SerializedName("enable_favorite")
        val enableFavorite:Boolean?,
        @SerializedName("enable_questionnaire")
        val enableQuestionnaire:Boolean?
    ):BaseBean()
}
