package com.melsarix.social.insurance.hfes.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

/**
 * The applicant (the person who pays) of an insurance order, parsed from the payman_info key.
 * Every field is a String and may be null when the key is absent.
 */
public class PaymanInfo extends BaseBean implements Parcelable {
    public String email;
    public String idcard;
    public String name;
    public String phone;
    public String role;

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Same order as the Parcel constructor reads.
     */
    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.email);
        out.writeString(this.idcard);
        out.writeString(this.name);
        out.writeString(this.phone);
        out.writeString(this.role);
    }

    public PaymanInfo(){}

    protected PaymanInfo(Parcel in){
        this.email = in.readString();
        this.idcard = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.role = in.readString();
    }

    public static final Creator<PaymanInfo> CREATOR = new Creator<PaymanInfo>(){
        @Override public PaymanInfo createFromParcel(Parcel source){
            return new PaymanInfo(source);
        }

        @Override public PaymanInfo[] newArray(int size){
            return new PaymanInfo[size];
        }
    };
}
