package com.melsarix.social.ui.activity.project.dream;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

/**
 * 梦想项目的回报：金额（一个值，或两个值表示区间）和回报内容
 */
public class RewardBean extends BaseBean implements Parcelable {

    /**
     * One amount, or two for a range (money[0]~money[1]).
     */
    public String[] money = new String[1];
    public String content;

    public RewardBean() {
    }

    protected RewardBean(Parcel in) {
        this.money = in.createStringArray();
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(this.money);
        dest.writeString(this.content);
    }

    public static final Creator<RewardBean> CREATOR = new Creator<RewardBean>() {
        @Override
        public RewardBean createFromParcel(Parcel source) {
            return new RewardBean(source);
        }

        @Override
        public RewardBean[] newArray(int size) {
            return new RewardBean[size];
        }
    };
}
