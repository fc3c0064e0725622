/*
 * Gson-mapped social post record whose JSON keys are bound field by field through SerializedName,
 * with nested Content and Image types for the author, title, text and picture URLs. Identity is
 * reduced to the id alone: equals and hashCode both look only at id, so collections treat two
 * copies of a post as one. Two computed properties read other fields at call time. publishTimeStr
 * turns the seconds-based publishTime into a relative or month-day label, and isUserSelf compares
 * the signed-in user from the Application context with the content author.
 */
package com.melsarix.social.seriousIllness.bean

import com.melsarix.social.util.StringUtils
import com.google.gson.annotations.SerializedName
import com.melsarix.social.bean.BaseBean
import com.melsarix.social.ui.Application
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Every field is nullable, so any key missing from the JSON becomes null. Only countNum8 and
 * countNum12 are declared var, which means they are the only fields that can be changed in place
 * after parsing.
 */
data class PostBean(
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
        var countNum8: Int?,
        @SerializedName("count_num_9")
        val countNum9: Int?,
        @SerializedName("count_num_10")
        val countNum10: Int?,
        @SerializedName("count_num_11")
        val countNum11: Int?,
        @SerializedName("count_num_12")
        var countNum12: Int?,
        @SerializedName("count_num_13")
        val countNum13: Int?,
        @SerializedName("count_num_14")
        val countNum14: Int?,
        @SerializedName("count_num_15")
        val countNum15: Int?,
        @SerializedName("count_num_16")
        val countNum16: Int?,
        @SerializedName("count_num_17")
        val countNum17: Int?,
        @SerializedName("count_num_18")
        val countNum18: Int?,
        @SerializedName("count_num_19")
        val countNum19: Int?,
        @SerializedName("count_num_20")
        val countNum20: Int?,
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
        @SerializedName("status_top")
        val statusTop: Int?,
        @SerializedName("status_hot")
        val statusHot: Int?,
        @SerializedName("status_self_zan")
        val statusSelfZan: Int?,
        @SerializedName("status_self_favorite")
        val statusSelfFavorite: Int?,
        @SerializedName("content")
        val content: Content?,
        @SerializedName("create_time")
        val createTime: Long?,
        @SerializedName("update_time")
        val updateTime: Long?,
        @SerializedName("publish_time")
        val publishTime: Long?) : BaseBean() {
    // Posts are considered equal when their ids match
    override fun equals(other: Any?): Boolean {
        // The result stays false unless both the class check and the id check pass. Because
        // Kotlin's == treats two nulls as equal, two posts that both lack an id compare equal.
        var equals = false
        if (this === other) return true
        if (other != null) {
            // This is an exact runtime-class match, so an instance of a subclass never equals a
            // plain PostBean.
            if (other::class.java == this::class.java) {
                other as PostBean
                if (this.id == other.id) {
                    equals = true
                }
            }
        }
        return equals

    }

    override fun hashCode(): Int {
        // This matches equals: a null id hashes to 0, and posts with equal ids share a hash, so
        // HashSet or distinct removes duplicates by id.
        return id?.hashCode() ?: 0
    }


    // Content has no equals override, so its generated data-class equality compares all four
    // fields.
    data class Content(
            @SerializedName("author")
            val author: PostAuthor?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("image_list")
            val imageList: List<Image>?,
            @SerializedName("content")
            val content: String?) : BaseBean()

    data class Image(
            @SerializedName("url")
            val url: String?
    ) : BaseBean()

    // publishTime is in seconds; recent posts are shown relative to now
    val publishTimeStr: String get() {
        /**
         * A null or zero publishTime falls through to the empty string at the end of the getter.
         */
        if (publishTime != null && publishTime != 0L) {
            val nowCalendar = Calendar.getInstance()
            val publishCalendar = Calendar.getInstance()
            // The seconds value is scaled to milliseconds; publishTime is a Long, so the product
            // is computed in Long arithmetic.
            publishCalendar.setTimeInMillis(publishTime * 1000)
            // Integer division gives whole elapsed minutes, with any remainder truncated. For
            // example, 150 minutes 40 seconds becomes 150. A publish time in the future gives a
            // negative value and takes the first branch.
            val differenceTimes = (nowCalendar.timeInMillis - publishCalendar.timeInMillis) / (60 * 1000)

            if (differenceTimes < 1) {
                return "1分钟内"
            } else if (differenceTimes < 60) {
                return "${differenceTimes}分钟前"
            } else if (differenceTimes / 60 < 24) {
                return "${differenceTimes / 60}小时前"
            } else {
                // The formatter uses the device's default locale and time zone, and the pattern
                // has month and day but no year.
                return SimpleDateFormat("MM月dd日").format(publishCalendar.time)
            }
        }
        return ""
    }

    val isUserSelf: Boolean get() {
        val user = Application.getContext().currentUser?.userId
        val currentUser = content?.author?.userId
        // If there is no signed-in user or no author id, the result is false rather than a null
        // comparison.
        if (StringUtils.isEmpty(user) || StringUtils.isEmpty(currentUser)) {
            return false
        }
        // This is a case-sensitive string comparison of the two user ids.
        return user.equals(currentUser)
    }
}
