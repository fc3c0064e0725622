/*
 * Wraps a Project with a uuid. Project itself is the Parcelable that ProjectNavigator attaches as
 * the "project" extra for the basic and result pages.
 */
package com.melsarix.social.project.love.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melsarix.social.bean.BaseBean

class ProjectAlertBean(val project: Project?, val uuid: String?) : BaseBean(){

    class Project(val name: String? = null, var uuid: String? = null, @SerializedName("cover_image")
    val coverImage: String? = null, val template: String? = null, @SerializedName("pre_review_status")
      var preReviewStatus: String? = null, var channelFlag: String? =null) : BaseBean(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest?.apply {
                writeString(name)
                writeString(uuid)
                writeString(coverImage)
                writeString(template)
                writeString(preReviewStatus)
                writeString(channelFlag)
            }
        }

        /**
         * Named CREATOR so the companion is exposed as the static CREATOR field that Android looks
         * for when unparcelling a Project.
         */
        companion object CREATOR : Parcelable.Creator<Project> {
            override fun createFromParcel(parcel: Parcel): Project {
                // Reads the six strings, name through channelFlag, in the order writeToParcel
                // writes them, which is also the constructor's parameter order; adding a field
                // means changing all three together.
                return Project(parcel.readString(),parcel.readString(), parcel.readString(), parcel.readString(),parcel.readString(), parcel.readString() )
            }

            override fun newArray(size: Int): Array<Project?> {
                return arrayOfNulls(size)
            }
        }
    }
}
