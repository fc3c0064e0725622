/*
 * Holds a post author's name, thumb and userId, read from the JSON key userID by Gson, and makes
 * it Parcelable by writing the three strings and reading them back in one fixed order.
 */
package com.melsarix.social.seriousIllness.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.melsarix.social.bean.BaseBean

/**
 * description: 作者信息
 */
data class PostAuthor(val name: String?,
                      val thumb: String?,
                      @SerializedName("userID")
                      val userId: String?) : BaseBean(), Parcelable {

    /**
     * This write order must match the constructor argument order in createFromParcel; changing
     * only one side swaps the values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(thumb)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = PostAuthorCreator()
    }

    class PostAuthorCreator : Parcelable.Creator<PostAuthor> {
        override fun createFromParcel(source: Parcel): PostAuthor {
            return PostAuthor(source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<PostAuthor?> {
            return arrayOfNulls<PostAuthor>(size)
        }

    }

}
