/*
 * Report request carrying a uuid and content text. It can be built with both values or empty, and
 * is Parcelable so it can travel between Android components.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

/**
 * 举报 Bean
 */

public class HomeReportPostBean extends BaseBean implements Parcelable{

    public String uuid;
    public String content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // uuid is written before content, and the Parcel constructor reads them back in that
        // order; swapping either side would exchange the two values.
        dest.writeString(this.uuid);
        dest.writeString(this.content);
    }

    public HomeReportPostBean(String uuid, String content) {
        this.uuid = uuid;
        this.content = content;
    }

    public HomeReportPostBean() {
    }

    protected HomeReportPostBean(Parcel in) {
        this.uuid = in.readString();
        this.content = in.readString();
    }

    public static final Creator<HomeReportPostBean> CREATOR = new Creator<HomeReportPostBean>() {
        @Override
        public HomeReportPostBean createFromParcel(Parcel source) {
            return new HomeReportPostBean(source);
        }

        @Override
        public HomeReportPostBean[] newArray(int size) {
            return new HomeReportPostBean[size];
        }
    };
}
