/*
 * Holds a project's publication text plus three optional lists of instruction pages, each page
 * being a text and a picture URL. It is filled from JSON through the Gson field names and passed
 * between Android components as a Parcelable. The parcel constructor must read fields in exactly
 * the order writeToParcel writes them: the publish string, then the love, sale and dream page
 * arrays. Page follows the same pattern for its two strings.
 */
package com.melsarix.social.ui.activity.project.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 一个项目的说明显示（公示）
 */
public class PublishExplainBean extends BaseBean implements Parcelable {

    public String publish;
    @SerializedName("love_instructions")
    public Page[] loveExplain;
    @SerializedName("sale_instructions")
    public Page[] saleExplain;
    @SerializedName("dream_instructions")
    public Page[] dreamExplain;

    protected PublishExplainBean(Parcel in) {
        publish = in.readString();

        // Typed arrays are rebuilt through Page.CREATOR. A null array written by writeTypedArray
        // comes back as null, so a missing section stays distinct from an empty one.
        loveExplain = in.createTypedArray(Page.CREATOR);
        saleExplain = in.createTypedArray(Page.CREATOR);
        dreamExplain = in.createTypedArray(Page.CREATOR);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(publish);

        dest.writeTypedArray(loveExplain, flags);
        dest.writeTypedArray(saleExplain, flags);
        dest.writeTypedArray(dreamExplain, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PublishExplainBean> CREATOR = new Creator<PublishExplainBean>() {
        @Override
        public PublishExplainBean createFromParcel(Parcel in) {
            return new PublishExplainBean(in);
        }

        @Override
        public PublishExplainBean[] newArray(int size) {
            return new PublishExplainBean[size];
        }
    };

    public static class Page extends BaseBean implements Parcelable {
        public String content;
        @SerializedName("url")
        public String pictureUrl;

        /**
         * Reads content before pictureUrl, matching the write order below. Swapping either side
         * would mix up the two strings.
         */
        protected Page(Parcel in) {
            content = in.readString();
            pictureUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(pictureUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Page> CREATOR = new Creator<Page>() {
            @Override
            public Page createFromParcel(Parcel in) {
                return new Page(in);
            }

            @Override
            public Page[] newArray(int size) {
                return new Page[size];
            }
        };
    }
}
