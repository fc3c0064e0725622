/*
 * Maps one article record from JSON into immutable Kotlin objects through Gson, where each
 * @SerializedName gives the exact JSON key for the property beside it. ArticleBean holds numbered
 * id, count and channel slots, status flags, timestamps and a nested Content object. Content
 * branches into ArticleInfo with its ThumbImage list, AuthorInfo, a Tag list, ActivityControl,
 * ShareInfo and QuestionnaireInfo, whose Topic entries each carry a list of Option. Every property
 * is nullable, so a key missing from the JSON leaves that property null, and readers must handle
 * null at each level.
 */
package com.melsarix.social.seriousIllness.bean

import com.google.gson.annotations.SerializedName
import com.melsarix.social.bean.BaseBean

/**
 * Each numbered family maps one-to-one by suffix, with the underscore dropped: JSON "fid_3" fills
 * fid3, "eid_10" fills eid10 and "count_num_16" fills countNum16. There are ten fid, ten eid,
 * sixteen count_num and ten channel slots. A key outside those ranges, such as "fid_11", matches
 * no property, and Gson skips it. As a data class, equality covers every constructor property, so
 * two beans that differ only in updateTime are not equal.
 */
data class ArticleBean(
        @SerializedName("index")
        val index: Int?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("sid")
        val sid: String?,
        @SerializedName("fid_1")
        val fid1: String?,
        @SerializedName("fid_2")
        val fid2: String?,
        @SerializedName("fid_3")
        val fid3: String?,
        @SerializedName("fid_4")
        val fid4: String?,
        @SerializedName("fid_5")
        val fid5: String?,
        @SerializedName("fid_6")
        val fid6: String?,
        @SerializedName("fid_7")
        val fid7: String?,
        @SerializedName("fid_8")
        val fid8: String?,
        @SerializedName("fid_9")
        val fid9: String?,
        @SerializedName("fid_10")
        val fid10: String?,
        @SerializedName("eid_1")
        val eid1: String?,
        @SerializedName("eid_2")
        val eid2: String?,
        @SerializedName("eid_3")
        val eid3: String?,
        @SerializedName("eid_4")
        val eid4: String?,
        @SerializedName("eid_5")
        val eid5: String?,
        @SerializedName("eid_6")
        val eid6: String?,
        @SerializedName("eid_7")
        val eid7: String?,
        @SerializedName("eid_8")
        val eid8: String?,
        @SerializedName("eid_9")
        val eid9: String?,
        @SerializedName("eid_10")
        val eid10: String?,
        @SerializedName("count_num_1")
        val countNum1: Int?,
        @SerializedName("count_num_2")
        val countNum2: Int?,
        @SerializedName("count_num_3")
        val countNum3: Int?,
        @SerializedName("count_num_4")
        val countNum4: Int?,
        @SerializedName("count_num_5")
        val countNum5: Int?,
        @SerializedName("count_num_6")
        val countNum6: Int?,
        @SerializedName("count_num_7")
        val countNum7: Int?,
        @SerializedName("count_num_8")
        val countNum8: Int?,
        @SerializedName("count_num_9")
        val countNum9: Int?,
        @SerializedName("count_num_10")
        val countNum10: Int?,
        @SerializedName("count_num_11")
        val countNum11: Int?,
        @SerializedName("count_num_12")
        val countNum12: Int?,
        @SerializedName("count_num_13")
        val countNum13: Int?,
        @SerializedName("count_num_14")
        val countNum14: Int?,
        @SerializedName("count_num_15")
        val countNum15: Int?,
        @SerializedName("count_num_16")
        val countNum16: Int?,
        @SerializedName("channel_1")
        val channel1: String?,
        @SerializedName("channel_2")
        val channel2: String?,
        @SerializedName("channel_3")
        val channel3: String?,
        @SerializedName("channel_4")
        val channel4: String?,
        @SerializedName("channel_5")
        val channel5: String?,
        @SerializedName("channel_6")
        val channel6: String?,
        @SerializedName("channel_7")
        val channel7: String?,
        @SerializedName("channel_8")
        val channel8: String?,
        @SerializedName("channel_9")
        val channel9: String?,
        @SerializedName("channel_10")
        val channel10: String?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("status_fake")
        val statusFake: Int?,
        @SerializedName("status_self")
        val statusSelf: Int?,
        @SerializedName("status_top")
        val statusTop: Int?,
        @SerializedName("status_hot")
        val statusHot: Int?,
        @SerializedName("status_self_zan")
        val statusSelfZan: Int?,
        @SerializedName("status_self_favorite")
        val statusSelfFavorite: Int?,
        @SerializedName("content_type")
        val contentType: Int?,
        @SerializedName("content")
        val content: Content?,
        @SerializedName("create_time")
        val createTime: Long?,
        @SerializedName("update_time")
        val updateTime: Long?,
        @SerializedName("publish_time")
        val publishTime: Long?

) : BaseBean() {
    // Here the content key holds the article body as a string, while ArticleBean's own content key
    // holds this whole object. Likewise, this publishTime is read from inside the content object
    // and is separate from ArticleBean.publishTime, so the two can differ. Because tag is a list,
    // an empty JSON array gives an empty list, while a missing key gives null.
    data class Content(
            @SerializedName("url")
            val url: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("sub_title")
            val subTitle: String?,
            @SerializedName("publish_time")
            val publishTime: Long?,
            @SerializedName("article_info")
            val articleInfo: ArticleInfo?,
            // 作者信息
            @SerializedName("author_info")
            val authorInfo: AuthorInfo?,
            @SerializedName("tag")
            val tag: List<Tag>?,
            @SerializedName("content")
            val content: String?,
            // 文章功能控制器
            @SerializedName("activity_control")
            val activityControl: ActivityControl?,
            // 分享数据
            @SerializedName("share_info")
            val shareInfo: ShareInfo?,
            @SerializedName("questionnaire_info")
            val questionnaireInfo: QuestionnaireInfo?


    ) : BaseBean()

    // Holds a single string read from the JSON key "k"; each element of Content.tag is one of
    // these.
    data class Tag(
            @SerializedName("k")
            val k: String?
    ) : BaseBean()

    // The share title, text, image and link arrive as four independent nullable strings, so any
    // one of them may be missing while the others are present.
    data class ShareInfo(
            @SerializedName("share_title")
            val shareTitle: String?,
            @SerializedName("share_content")
            val shareContent: String?,
            @SerializedName("share_image")
            val shareImage: String?,
            @SerializedName("share_url")
            val shareUrl: String?
    ) : BaseBean()

    /**
     * [authorType]	用户类型
     * [authorId]	用户id
     * [authorName]	用户昵称
     * [authorAvatar]	用户头像
     */
    data class AuthorInfo(
            @SerializedName("author_type")
            val authorType: String?,
            @SerializedName("author_id")
            val authorId: String?,
            @SerializedName("author_name")
            val authorName: String?,
            @SerializedName("author_avatar")
            val authorAvatar: String?
    ) : BaseBean()

    //问卷
    data class QuestionnaireInfo(
            //状态
            @SerializedName("status")
            val status: Int?,
            //状态说明
            @SerializedName("status_text")
            val statusText: String?,
            //提示
            @SerializedName("tips")
            val tips: String?,
            //样式
            @SerializedName("style")
            val style: Int?,
            @SerializedName("topics")
            val topics: List<Topic>?
    ) : BaseBean()


    // isChoose is an Int while required is a Boolean, so the JSON must send a number for is_choose
    // and a true or false literal for required. answers is held as one string rather than a list.
    data class Topic(
            //题目类型
            @SerializedName("type")
            val type: Int?,
            @SerializedName("option")
            val option: List<Option>?,
            //是否选中项(答案)
            @SerializedName("is_choose")
            val isChoose: Int?,
            //题目序号
            @SerializedName("serial_num")
            val serialNum: Int?,
            //分页，分组问卷
            @SerializedName("group")
            val group: Int?,
            //题目内容
            @SerializedName("name")
            val name: String?,
            @SerializedName("code")
            val code: String?,
            //true 是必填 false 是可跳过
            @SerializedName("required")
            val required: Boolean?,
            //选中的答案
            @SerializedName("answers")
            val answers: String?
    ) : BaseBean()

    // Pairs the option text in name with a separate string read from the "value" key.
    data class Option(
            //选项名称(题面）
            @SerializedName("name")
            val name: String?,
            @SerializedName("value")
            val value: String?
    ) : BaseBean()


    // articleType and articleStyle are read as strings, unlike ArticleBean.contentType, which is
    // an Int. thumbImages is a list, so an article may carry zero, one or several thumbnails.
    data class ArticleInfo(
            // 文章类型
            @SerializedName("article_type")
            val articleType: String?,
            //文章样式
            @SerializedName("article_style")
            val articleStyle: String?,
            //缩略图
            @SerializedName("thumb_images")
            val thumbImages: List<ThumbImage>?
    ) : BaseBean()

    // Wraps one thumbnail URL string in an object, matching JSON array entries of the form {"url":
    // ...}.
    data class ThumbImage(
            @SerializedName("url")
            val url: String?
    ) : BaseBean()

    // Pairs a banner image URL with an action string, both read as plain strings from "banner_url"
    // and "action".
    data class TopBannerInfo(
            @SerializedName("banner_url")
            val bannerUrl: String?,
            @SerializedName("action")
            val action: String?
    ) : BaseBean()

    // Each switch is a Boolean? rather than a Boolean, so it has three states: true, false, and
    // null when the key is absent. Code that reads a switch must choose what null means; for
    // example, a check written as == true treats null as off.
    data class ActivityControl(
            //是否开启顶部广告
            @SerializedName("enable_top_banner")
            val enableTopBanner: Boolean?,
            //是否开启顶部App
            @SerializedName("enable_top_app")
            val enableTopApp: Boolean?,
            //是否有分享按钮
            @SerializedName("enable_share")
            val enableShare: Boolean?,
            //是否有收藏按钮
            @SerializedName("enable_favorite")
            val enableFavorite: Boolean?,
            //是否有问卷按钮
            @SerializedName("enable_questionnaire")
            val enableQuestionnaire: Boolean?
    ) : BaseBean()

}
