/*
 * Parcelable summary of one sun-chain list item, filled from a SuncChainListItemCard by setData so
 * it can be passed between Android components. writeToParcel and the Parcel constructor handle the
 * same four strings in the same order, and CREATOR lets the framework rebuild instances.
 */
package com.melsarix.social.project.loveradio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.project.loveradio.card.SuncChainListItemCard;

//爱心广播 配资列表传递实体
public class SunChainListBundleBean extends BaseBean implements Parcelable {

    public String address;
    public String content;
    public String projectNum;
    public String totalAmount;

    public SunChainListBundleBean() {
    }

    public void setData(SuncChainListItemCard card) {
        this.address = card.address;
        // The display prefix is added here, so the content carried through the Parcel already
        // starts with 祝福语：, and a null card content becomes 祝福语：null.
        this.content = "祝福语："+card.content;
        this.projectNum = card.projectCount;
        this.totalAmount = card.totalAmount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, or fields would be
        // swapped on the receiving side.
        dest.writeString(this.address);
        dest.writeString(this.content);
        dest.writeString(this.projectNum);
        dest.writeString(this.totalAmount);
    }

    protected SunChainListBundleBean(Parcel in) {
        this.address = in.readString();
        this.content = in.readString();
        this.projectNum = in.readString();
        this.totalAmount = in.readString();
    }

    public static final Creator<SunChainListBundleBean> CREATOR = new Creator<SunChainListBundleBean>() {
        @Override
        public SunChainListBundleBean createFromParcel(Parcel source) {
            return new SunChainListBundleBean(source);
        }

        @Override
        public SunChainListBundleBean[] newArray(int size) {
            return new SunChainListBundleBean[size];
        }
    };
}
