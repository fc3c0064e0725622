/*
 * Holds one trial card that Gson fills from the JSON keys, with its recruitment status as an enum
 * and an age range formatter for display. Parceling is written by hand. writeToParcel writes the
 * four strings, then a presence flag with the status name, then the collect flag, and CardCreator
 * reads them back in that exact order. Both sides must change together.
 */
package com.melsarix.social.seriousIllness.bean.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melsarix.social.bean.card.BaseCard
import com.melsarix.social.core.common.CodedItem
import com.melsarix.social.util.StringUtils

data class TrialContentCard(
    @SerializedName("_id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("min_age") val minAge: String?,
    @SerializedName("max_age") val maxAge: String?,
    @SerializedName("recruit_status") val recruitStatus: RecruitStatus?,
    @SerializedName("collect") val collect: Boolean = false
) : BaseCard() {

    /**
     * Each status pairs a code string, exposed through CodedItem, with a display text; parceling
     * stores the constant name, not the code.
     */
    enum class RecruitStatus(
        private var code: String,
        private val text: String
    ) : CodedItem {

        COMPLETED("completed", "招募结束"),
        PAUSE("pause", "招募暂停"),
        NOT_YET_RECRUITING("not_yet_recruiting", "尚未开始"),
        RECRUITING("recruiting", "正在招募中");

        override fun getCode(): String {
            return code
        }

        fun getText(): String {
            return text
        }
    }

    /**
     * Picks the wording by which bounds are empty. For example, minAge "18" with an empty maxAge
     * gives "#18" followed by the upper-range suffix, and both bounds empty gives the fixed
     * no-limit text.
     */
    fun getAgeDesc(): String {
        return if (StringUtils.isEmpty(minAge) && StringUtils.isEmpty(maxAge)) {
            "不限"
        } else if (StringUtils.isEmpty(minAge)) {
            "#$maxAge" + "岁以下"
        } else if (StringUtils.isEmpty(maxAge)) {
            "#$minAge" + "岁以上"
        } else {
            "#$minAge~$maxAge" + "岁"
        }
    }

    class CardCreator : Parcelable.Creator<TrialContentCard> {
        override fun createFromParcel(parcel: Parcel): TrialContentCard {
            return TrialContentCard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) RecruitStatus.valueOf(parcel.readString()) else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TrialContentCard?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(minAge)
        parcel.writeString(maxAge)
        // The int flag comes before the name so the reader knows whether a string follows.
        if (recruitStatus != null) {
            parcel.writeInt(1)
            parcel.writeString(recruitStatus.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (collect) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrialContentCard> = CardCreator()
    }
}
