/*
 * Gson-mapped record of one feed item: numbered id, count and channel fields, status flags, and a
 * nested content block, each nullable so absent JSON keys become null. Identity rests on id alone,
 * so lists, sets and maps treat two beans with the same id as one item even when their counters or
 * flags differ. The nested classes describe the content, sharing, author, questionnaire, banner
 * and feature switches. publishTimeStr turns the nested content's publish time into a display
 * label.
 */
package com.melsarix.social.seriousIllness.bean

import com.google.gson.annotations.SerializedName
import com.melsarix.social.bean.BaseBean
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The explicit equals and hashCode below replace the ones a data class would generate, while copy,
 * toString and componentN stay generated. statusTop is the only var. Because it takes no part in
 * hashCode, changing it on a bean already stored in a HashSet or HashMap does not hide that bean.
 */
data class InfoBean(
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
    @SerializedName("read_num_14") val readNum14: Long?
) : BaseBean() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so an instance of any subclass never equals an InfoBean,
        // which keeps equals symmetric. A null argument returns false.
        if (other == null || other.javaClass != InfoBean::class.java){
            return false
        }
        // Only id is compared. Two beans whose ids are both null count as equal.
        return id == (other as InfoBean).id
    }

    override fun hashCode(): Int {
        // This matches equals: equal ids give equal hashes, and every null id hashes to 0.
        return id?.hashCode() ?: 0
    }

    // Its only field is k, mapped from the JSON key of the same name.
    data class Tag(
        @SerializedName("k") val k: String?
    ) : BaseBean()

    // Its publishTime, in seconds, is the one that publishTimeStr reads. The top-level publishTime
    // field does not feed that label.
    data class Content(
        @SerializedName("url") val url: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("sub_title") val subTitle: String?,
        @SerializedName("publish_time") val publishTime: Long?,
        @SerializedName("article_info") val articleInfo: ArticleInfo?
    ) : BaseBean()

    data class ShareInfo(
        @SerializedName("share_title") val shareTitle: String?,
        @SerializedName("share_content") val shareContent: String?,
        @SerializedName("share_image") val shareImage: String?,
        @SerializedName("share_url") val shareUrl: String?
    ) : BaseBean()

    data class AuthorInfo(
        @SerializedName("author_type") val authorType: String?,
        @SerializedName("author_id") val authorId: String?,
        @SerializedName("author_name") val authorName: String?,
        @SerializedName("author_avatar") val authorAvatar: String?
    ) : BaseBean()

    // Holds an ordered list of topics. Each Topic carries its own options and answers, so the
    // questionnaire is read from the top down through this object.
    data class QuestionnaireInfo(
        @SerializedName("status") val status: Int?,
        @SerializedName("status_text") val statusText: String?,
        @SerializedName("tips") val tips: String?,
        @SerializedName("style") val style: Int?,
        @SerializedName("topics") val topics: List<Topic>?
    ) : BaseBean()

    // The answers field is a single string, not a list, whatever type or required flag the topic
    // has.
    data class Topic(
        @SerializedName("type") val type: Int?,
        @SerializedName("option") val option: List<Option>?,
        @SerializedName("is_choose") val isChoose: Int?,
        @SerializedName("serial_num") val serialNum: Int?,
        @SerializedName("group") val group: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("code") val code: String?,
        @SerializedName("required") val required: Boolean?,
        @SerializedName("answers") val answers: String?
    ) : BaseBean()

    data class Option(
        @SerializedName("name") val name: String?,
        @SerializedName("value") val value: String?
    ) : BaseBean()

    // thumbImages holds URL wrappers, not bare strings, so callers read ThumbImage.url for each
    // entry.
    data class ArticleInfo(
        @SerializedName("article_type") val articleType: String?,
        @SerializedName("article_style") val articleStyle: String?,
        @SerializedName("thumb_images") val thumbImages: List<ThumbImage>?
    ) : BaseBean()

    data class ThumbImage(
        @SerializedName("url") val url: String?
    ) : BaseBean()

    data class TopBannerInfo(
        @SerializedName("banner_url") val bannerUrl: String?,
        @SerializedName("action") val action: String?
    ) : BaseBean()

    // Every switch is a nullable Boolean. A missing key leaves null, which callers must tell apart
    // from an explicit false.
    data class ActivityControl(
        @SerializedName("enable_top_banner") val enableTopBanner: Boolean?,
        @SerializedName("enable_top_app") val enableTopApp: Boolean?,
        @SerializedName("enable_share") val enableShare: Boolean?,
        @SerializedName("enable_favorite") val enableFavorite: Boolean?,
        @SerializedName("enable_questionnaire") val enableQuestionnaire: Boolean?
    ) : BaseBean()

    /**
     * 发表时间
     */
    val publishTimeStr: String get() {
        // A missing content block, a missing time and a time of 0 all give an empty string, so the
        // view shows no label.
        val publishTime = content?.publishTime
        if (publishTime == null || publishTime == 0L) {
            return ""
        }
        // Both calendars use the device's default time zone, so whether a time counts as today
        // depends on that zone.
        val today: Calendar = Calendar.getInstance()
        val cal: Calendar = Calendar.getInstance()
        //秒转毫秒
        cal.timeInMillis = publishTime * 1000
        //是否是当天
        val isInCurrentDay = cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)

        // Year and day-of-year must both match. Day 40 of last year is therefore not today. A
        // same-day time shows as 24-hour clock time, such as "09:30". Any other day shows as month
        // and day with the literal characters 月 and 日, such as "03月07日", with no year.
        val format = if (isInCurrentDay) "HH:mm" else "MM月dd日"

        // A new formatter is built on every call because SimpleDateFormat instances are not
        // thread-safe. It formats in the default time zone and locale.
        return SimpleDateFormat(format).format(cal.time)
    }


}
