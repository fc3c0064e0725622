package com.melsarix.social.seriousIllness.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melsarix.social.bean.BaseBean
import com.melsarix.social.ui.Application
import com.melsarix.social.util.StringUtils
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * description: 评论（帖子下的评论及其回复）
 * fid1 is the post the comment belongs to; commentJumpType 2 marks a reply, opened on the
 * sub-comment page. countNum8 is the reply count, countNum12 the like count; the screens update
 * them and statusSelfZan in place after a like.
 */
data class CommentBean(
        @SerializedName("id")
        val id: String?,
        @SerializedName("fid_1")
        val fid1: String?,
        @SerializedName("count_num_8")
        var countNum8: Int?,
        @SerializedName("count_num_12")
        var countNum12: Int?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("status_self_zan")
        var statusSelfZan: Int?,
        @SerializedName("comment_jump_type")
        val commentJumpType: Int?,
        @SerializedName("deleted_tip")
        val deletedTip: String?,
        @SerializedName("content")
        val content: Content?,
        @SerializedName("publish_time")
        val publishTime: Long?) : BaseBean(), Parcelable {

    data class Content(
            @SerializedName("author")
            val author: PostAuthor?,
            @SerializedName("reply_to")
            val replyTo: PostAuthor?,
            @SerializedName("comment")
            val comment: String?) : BaseBean()

    // publishTime is in seconds; shown like a post's time
    val publishTimeStr: String get() {
        if (publishTime != null && publishTime != 0L) {
            val publishCalendar = Calendar.getInstance()
            publishCalendar.setTimeInMillis(publishTime * 1000)
            val differenceTimes = (System.currentTimeMillis() - publishCalendar.timeInMillis) / (60 * 1000)
            if (differenceTimes < 1) {
                return "1分钟内"
            } else if (differenceTimes < 60) {
                return "${differenceTimes}分钟前"
            } else if (differenceTimes / 60 < 24) {
                return "${differenceTimes / 60}小时前"
            }
            return SimpleDateFormat("MM月dd日").format(publishCalendar.time)
        }
        return ""
    }

    val isUserSelf: Boolean get() {
        val user = Application.getContext().currentUser?.userId
        val currentUser = content?.author?.userId
        if (StringUtils.isEmpty(user) || StringUtils.isEmpty(currentUser)) {
            return false
        }
        return user.equals(currentUser)
    }

    /**
     * Field order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fid1)
        parcel.writeValue(countNum8)
        parcel.writeValue(countNum12)
        parcel.writeValue(status)
        parcel.writeValue(statusSelfZan)
        parcel.writeValue(commentJumpType)
        parcel.writeString(deletedTip)
        parcel.writeParcelable(content?.author, flags)
        parcel.writeParcelable(content?.replyTo, flags)
        parcel.writeString(content?.comment)
        parcel.writeValue(publishTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = CommentBeanCreator()
    }

    class CommentBeanCreator : Parcelable.Creator<CommentBean> {
        override fun createFromParcel(source: Parcel): CommentBean {
            val loader = PostAuthor::class.java.classLoader
            return CommentBean(source.readString(), source.readString(), source.readValue(loader) as Int?,
                    source.readValue(loader) as Int?, source.readValue(loader) as Int?, source.readValue(loader) as Int?,
                    source.readValue(loader) as Int?, source.readString(),
                    Content(source.readParcelable(loader), source.readParcelable(loader), source.readString()),
                    source.readValue(loader) as Long?)
        }

        override fun newArray(size: Int): Array<CommentBean?> {
            return arrayOfNulls<CommentBean>(size)
        }
    }
}
