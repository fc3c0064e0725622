/*
 * Coupon usage settings, a threshold and a multiple-use flag, that Gson can fill and Android can
 * move through a Parcel. The Parcel constructor and writeToParcel must keep the same order: the
 * double first, then one byte.
 */
package com.melsarix.social.bean.account.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

/**
 * （优惠券可提现 可以支付的配置信息）
 */
public class ConfBean extends BaseBean implements Parcelable{

    /**
     * threshold : 50
     * multiple : false
     */
    /**
     * 优惠使用门槛（0.00 表示无门槛）
     */
    public double threshold;
    /**
     * 是否支持多次使用
     */
    public boolean multiple;

    protected ConfBean(Parcel in) {
        threshold = in.readDouble();
        // The flag travels as a byte, 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        multiple = in.readByte() != 0;
    }

    public static final Creator<ConfBean> CREATOR = new Creator<ConfBean>() {
        @Override
        public ConfBean createFromParcel(Parcel in) {
            return new ConfBean(in);
        }

        @Override
        public ConfBean[] newArray(int size) {
            return new ConfBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(threshold);
        dest.writeByte((byte) (multiple ? 1 : 0));
    }
}
