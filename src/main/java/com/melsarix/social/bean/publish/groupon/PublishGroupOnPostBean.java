/*
 * Groupon publish payload: title, description, cover images, a places count and a nested
 * PublishGroupOnBean with quantity and prices. As a Parcelable it writes its own fields, then
 * hands the nested bean to that bean's writeToParcel through writeParcelable.
 */
package com.melsarix.social.bean.publish.groupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.ArrayList;
import java.util.List;

public class PublishGroupOnPostBean extends BaseBean implements Parcelable {
    public String title;
    public String description;
    public List<CommonCoverBean> cover;
    public int places;
    public PublishGroupOnBean groupon;

    public PublishGroupOnPostBean() {
        // cover starts empty so images can be added without a null check; the Parcel constructor
        // skips this and sets cover from the Parcel.
        cover = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeTypedList(this.cover);
        dest.writeInt(this.places);
        // writeParcelable records the class name before the bean's data, and writes a null marker
        // when groupon is null.
        dest.writeParcelable(this.groupon, flags);
    }

    protected PublishGroupOnPostBean(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.cover = in.createTypedArrayList(CommonCoverBean.CREATOR);
        this.places = in.readInt();
        // The class loader lets the framework resolve the recorded class name; a null marker
        // yields null.
        this.groupon = in.readParcelable(PublishGroupOnBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<PublishGroupOnPostBean> CREATOR = new Parcelable.Creator<PublishGroupOnPostBean>() {
        @Override
        public PublishGroupOnPostBean createFromParcel(Parcel source) {
            return new PublishGroupOnPostBean(source);
        }

        @Override
        public PublishGroupOnPostBean[] newArray(int size) {
            return new PublishGroupOnPostBean[size];
        }
    };
}
