/*
 * Holds a group donation's parent project uuid, title, detail and target amount as strings, with
 * Gson names for JSON and Parcelable support for passing between Android components. The parcel
 * constructor reads the four strings in the same order that writeToParcel writes them.
 * toGroupDonateBean turns the values into a GroupDonateBean.
 */
package com.melsarix.social.ui.activity.project.group.service;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.ui.activity.project.group.GroupDonateBean;
import com.melsarix.social.util.StringUtils;

public class GroupDonateEditInput extends BaseBean implements Parcelable {

    @SerializedName("project_uuid")
    public String parentProjectId;

    @SerializedName("title")
    public String name;

    @SerializedName("detail")
    public String explain;

    @SerializedName("target_amount")
    public String target;

    public GroupDonateEditInput() {

    }

    /**
     * This read order must match writeToParcel exactly, because a parcel has no field names, so
     * reordering either side would swap the values.
     */
    protected GroupDonateEditInput(Parcel in) {
        parentProjectId = in.readString();
        name = in.readString();
        explain = in.readString();
        target = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parentProjectId);
        dest.writeString(name);
        dest.writeString(explain);
        dest.writeString(target);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupDonateEditInput> CREATOR = new Creator<GroupDonateEditInput>() {
        @Override
        public GroupDonateEditInput createFromParcel(Parcel in) {
            return new GroupDonateEditInput(in);
        }

        @Override
        public GroupDonateEditInput[] newArray(int size) {
            return new GroupDonateEditInput[size];
        }
    };

    public GroupDonateBean toGroupDonateBean(UserBean user) {
        // Only title, detail and target are filled, and every other bean field keeps its default.
        GroupDonateBean groupDonate = new GroupDonateBean();
        groupDonate.title = name;
        groupDonate.detail = explain;
        // target is parsed only when it is made entirely of ASCII digits. For example, "500" goes
        // to toIntOrDefault with fallback 0, while "5.5", "-3", "" or null give 0 without parsing.
        groupDonate.target = (!TextUtils.isEmpty(target) && target.matches("\\d+")) ?
                StringUtils.toIntOrDefault(target, 0) : 0;
        return groupDonate;
    }
}
