/*
 * Defines the Gson-mapped model for one item in a video list, with nested data classes that mirror
 * the JSON objects under it. Every property is nullable, so a key missing from the JSON leaves
 * that property null rather than failing the parse. Equality and hashing look only at id, which
 * lets two copies of the same item that differ in counts or flags still be treated as one entry.
 * The computed publishTimeStr reads the nested content's publish time and formats it for display.
 */
package com.melsarix.social.seriousIllness.bean

import com.google.gson.annotations.SerializedName
import com.melsarix.social.bean.BaseBean
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Flat fields such as the numbered fid, eid, count_num, channel and read_num groups map one-to-one
 * onto JSON keys. statusTop, readNum14 and readNum17 are var, so they can be changed after
 * parsing; every other field is fixed once the object is built.
 */
data class VideoListBean(
        @SerializedName("index") val index: Int?,
        @SerializedName("id") val id: String?,
        @SerializedName("sid") val sid: String?,
        @SerializedName("fid_1") val fid1: String?,
        @SerializedName("fid_2") val fid2: String?,
        @SerializedName("fid_3") val fid3: String?,
        @SerializedName("fid_4") val fid4: String?,
        @SerializedName("fid_5") val fid5: String?,
        @SerializedName("fid_6") val fid6: String?,
        @SerializedName("fid_7") val fid7: String?,
        @SerializedName("fid_8") val fid8: String?,
        @SerializedName("fid_9") val fid9: String?,
        @SerializedName("fid_10") val fid10: String?,
        @SerializedName("eid_1") val eid1: String?,
        @SerializedName("eid_2") val eid2: String?,
        @SerializedName("eid_3") val eid3: String?,
        @SerializedName("eid_4") val eid4: String?,
        @SerializedName("eid_5") val eid5: String?,
        @SerializedName("eid_6") val eid6: String?,
        @SerializedName("eid_7") val eid7: String?,
        @SerializedName("eid_8") val eid8: String?,
        @SerializedName("eid_9") val eid9: String?,
        @SerializedName("eid_10") val eid10: String?,
        @SerializedName("count_num_1") val countNum1: Int?,
        @SerializedName("count_num_2") val countNum2: Int?,
        @SerializedName("count_num_3") val countNum3: Int?,
        @SerializedName("count_num_4") val countNum4: Int?,
        @SerializedName("count_num_5") val countNum5: Int?,
        @SerializedName("count_num_6") val countNum6: Int?,
        @SerializedName("count_num_7") val countNum7: Int?,
        @SerializedName("count_num_8") val countNum8: Int?,
        @SerializedName("count_num_9") val countNum9: Int?,
        @SerializedName("count_num_10") val countNum10: Int?,
        @SerializedName("count_num_11") val countNum11: Int?,
        @SerializedName("count_num_12") val countNum12: Int?,
        @SerializedName("count_num_13") val countNum13: Int?,
        @SerializedName("count_num_14") val countNum14: Int?,
        @SerializedName("count_num_15") val countNum15: Int?,
        @SerializedName("count_num_16") val countNum16: Int?,
        @SerializedName("channel_1") val channel1: String?,
        @SerializedName("channel_2") val channel2: String?,
        @SerializedName("channel_3") val channel3: String?,
        @SerializedName("channel_4") val channel4: String?,
        @SerializedName("channel_5") val channel5: String?,
        @SerializedName("channel_6") val channel6: String?,
        @SerializedName("channel_7") val channel7: String?,
        @SerializedName("channel_8") val channel8: String?,
        @SerializedName("channel_9") val channel9: String?,
        @SerializedName("channel_10") val channel10: String?,
        @SerializedName("status") val status: Int?,
        @SerializedName("status_fake") val statusFake: Int?,
        @SerializedName("status_self") val statusSelf: Int?,
        @SerializedName("status_top") var statusTop: Int?,
        @SerializedName("status_hot") val statusHot: Int?,
        @SerializedName("status_self_zan") val statusSelfZan: Int?,
        @SerializedName("status_self_favorite") val statusSelfFavorite: Int?,
        @SerializedName("content_type") val contentType: Int?,
        @SerializedName("content") val content: Content?,
        @SerializedName("create_time") val createTime: Long?,
        @SerializedName("update_time") val updateTime: Long?,
        @SerializedName("publish_time") val publishTime: Long?,
        @SerializedName("read_num_11") val readNum11: Long?,
        @SerializedName("read_num_14") var readNum14: Long?,
        @SerializedName("read_num_17") var readNum17: Long?,
        @SerializedName("collection_index") val collectionIndex: Int?,
        ) : BaseBean() {

    // This explicit override replaces the data-class equals, so only id is compared. Two beans
    // with the same id but different counts are equal, and two beans whose ids are both null are
    // also equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class is compared instead of using an is-check, so an object of any
        // other class is never equal to a bean, even if it has the same id.
        if (null == other || VideoListBean::class.java != other::class.java) return false
        val article = other as VideoListBean


        return id == article.id

    }

    // The value is recomputed on every access from content.publishTime, not from the top-level
    // publishTime field. It returns an empty string when content is null, when its publish time is
    // null, or when that time is zero.
    val publishTimeStr: String
        get() {
            // After this check, content and its publishTime are known to be non-null, which lets
            // the lines below use them without safe calls.
            if (null == content?.publishTime || 0.toLong() == content.publishTime) return ""
            val today = Calendar.getInstance()
            val other = Calendar.getInstance()
            // The stored time is treated as seconds and multiplied by 1000 to get milliseconds.
            // For example, a value of 3600 becomes 3,600,000 ms.
            other.timeInMillis = content.publishTime * 1000
            // Both the day of the year and the year must match, so the same calendar day in an
            // earlier year does not count as today. Both calendars use the device's default time
            // zone.
            val sdf = if (other[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]
                    && other[Calendar.YEAR] == today[Calendar.YEAR]) {
                // Items published today show only the 24-hour clock time, for example "09:05".
                SimpleDateFormat("HH:mm")
            } else {
                // Other items show a two-digit month and day with 月 and 日 after them, for example
                // "03月07日". A new formatter is created on each access and is never shared between
                // callers.
                SimpleDateFormat("MM月dd日")
            }
            return sdf.format(other.time)
        }

    // The hash comes only from id, matching equals, so beans that are equal always hash the same.
    // A null id hashes to 0, which keeps hashing consistent with equals treating two null ids as
    // equal.
    override fun hashCode(): Int {
        return if (id != null) {
            id.hashCode()
        } else {
            0
        }
    }


    // Maps the nested "content" object. Its publishTime is the value that publishTimeStr formats.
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
        @SerializedName("media_content")
        val mediaContent: MediaContent?,
        @SerializedName("collection_info")
        val collectionInfo: CollectionInfo?,
        @SerializedName("author_info")
        val authorInfo: AuthorInfo?,
        @SerializedName("tag")
        val tag: List<Tag>?,
        @SerializedName("description")
        val description: String?
    ) : BaseBean()


    // Each tag carries a single string under the JSON key "k".
    data class Tag(
        @SerializedName("k")
        val k: String?
    ) : BaseBean()


    // Groups the title, body text, image and URL used to share an item.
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

    // Author details nested under "author_info". author_type is kept as a raw string.
    data class AuthorInfo(
        @SerializedName("author_type")
        val authorType: String?,
        // 作者ID
        @SerializedName("author_id")
        val authorId: String?,
        // 作者姓名
        @SerializedName("author_name")
        val authorName: String?,
        // 作者头像
        @SerializedName("author_avatar")
        val authorAvatar: String?
    ) : BaseBean()

    // Holds a questionnaire's status, its display text and style, and the list of topics to
    // answer.
    data class QuestionnaireInfo(
        @SerializedName("status")
        val status: Int?,
        @SerializedName("status_text")
        val statusText: String?,
        @SerializedName("tips")
        val tips: String?,
        @SerializedName("style")
        val style: Int?,
        @SerializedName("topics")
        val topics: List<Topic>?
    ) : BaseBean()

    // One questionnaire topic with its selectable options. required may be null when the key is
    // absent, and answers is kept as a single unparsed string.
    data class Topic(
        @SerializedName("type")
        val type: Int?,
        @SerializedName("option")
        val option: List<Option>?,
        @SerializedName("is_choose")
        val isChoose: Int?,
        @SerializedName("serial_num")
        val serialNum: Int?,
        @SerializedName("group")
        val group: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("code")
        val code: String?,
        @SerializedName("required")
        val required: Boolean?,
        @SerializedName("answers")
        val answers: String?
    ) : BaseBean()

    // A name and value pair; value is kept as a string whatever it holds.
    data class Option(
        @SerializedName("name")
        val name: String?,
        @SerializedName("value")
        val value: String?
    ) : BaseBean()

    // thumbImages is a list that may be null or empty, with one entry per thumbnail URL.
    data class ArticleInfo(
        @SerializedName("article_type")
        val articleType: String?,
        @SerializedName("article_style")
        val articleStyle: String?,
        @SerializedName("thumb_images")
        val thumbImages: List<ThumbImage>?
    ) : BaseBean()

    // Media sizes and duration are kept as strings exactly as received, with no numeric parsing
    // here. Cover, MP3 and low-definition MP4 URLs sit side by side.
    data class MediaContent(
        @SerializedName("mp4_ld_url")
        val mp4LdUrl: String?,
        @SerializedName("mp3_size")
        val mp3Size: String?,
        @SerializedName("media_cover")
        val mediaCover: String?,
        @SerializedName("media_time")
        val mediaTime: String?,
        @SerializedName("mp3_url")
        val mp3Url: String?,
        @SerializedName("mp4_ld_size")
        val mp4LdSize: String?
    ) : BaseBean()

    // collection_amount is kept as a string, so any arithmetic on it needs an explicit parse by
    // the caller.
    data class CollectionInfo(
        @SerializedName("collection_description")
        val collectionDescription: String?,
        @SerializedName("collection_title")
        val collectionTitle: String?,
        @SerializedName("collection_amount")
        val collectionAmount: String?,
        @SerializedName("collection_id")
        val collectionId: String?
    ) : BaseBean()

    // One thumbnail, holding only its image URL.
    data class ThumbImage(
        @SerializedName("url")
        val url: String?
    ) : BaseBean()


    // A banner image URL together with an action string, kept unparsed.
    data class TopBannerInfo(
        @SerializedName("banner_url")
        val bannerUrl: String?,
        @SerializedName("action")
        val action: String?
    ) : BaseBean()

    // Feature switches for a page. Each is a nullable Boolean, so callers must decide for
    // themselves how to treat a missing key.
    data class ActivityControl(
        // 是否支持悬浮条
        @SerializedName("enable_top_banner")
        val enableTopBanner: Boolean?,
        // 是否支持跳转app
        @SerializedName("enable_top_app")
        val enableTopApp: Boolean?,
        // 是否支持分享
        @SerializedName("enable_share")
        val enableShare: Boolean?,
        // 是否支持收藏
        @SerializedName("enable_favorite")
        val enableFavorite: Boolean?,
        // 是否支持答题
        @SerializedName("enable_questionnaire")
        val enableQuestionnaire: Boolean?
    ) : BaseBean()

}
