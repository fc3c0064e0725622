/*
 * One coupon with its id, creation and expiry times, amount, order id, scope, nested usage
 * settings and a usedStatus flag. Gson can read it from JSON, and it can pass between Android
 * components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: a long, two strings, a double, two ints, the nested ConfBean, then
 * one byte. A change on one side must be mirrored on the other, or every later field is misread.
 */
package com.melsarix.social.bean.account.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * （优惠劵）
 */
public class CouponBean extends BaseBean implements Parcelable {


    /**
     * 唯一编号
     */
    @SerializedName("unique_id")
    public long uniqueId;
    /**
     * 优惠券创建时间
     */
    @SerializedName("created_at")
    public String createdAt;
    /**
     * 优惠券过期时间
     */
    @SerializedName("expired_at")
    public String expiredAt;
    /**
     * 金额
     */
    public double amount;
    /**
     * 工单编号（ID）
     */
    @SerializedName("order_id")
    public int orderId;
    /**
     * 优惠适用范围(提现,支付,所有)
     * 可提 可以支付
     */
    public int scope;
    /**
     * 优惠劵使用的配置信息
     * {
     * "threshold": 50,
     * "multiple": false
     * }
     */
    public ConfBean conf;
    /**
     * 是否添加使用
     */
    public boolean usedStatus = false;

    protected CouponBean(Parcel in) {
        uniqueId = in.readLong();
        createdAt = in.readString();
        expiredAt = in.readString();
        amount = in.readDouble();
        orderId = in.readInt();
        scope = in.readInt();
        // The ConfBean class loader lets the nested object be rebuilt through ConfBean.CREATOR. A
        // null conf written by writeParcelable reads back as null.
        conf = in.readParcelable(ConfBean.class.getClassLoader());
        usedStatus = in.readByte() != 0;
    }

    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uniqueId);
        dest.writeString(createdAt);
        dest.writeString(expiredAt);
        dest.writeDouble(amount);
        dest.writeInt(orderId);
        dest.writeInt(scope);
        // The caller's flags are passed down, so the nested ConfBean is written with the same
        // options.
        dest.writeParcelable(conf, flags);
        dest.writeByte((byte) (usedStatus ? 1 : 0));
    }
}
