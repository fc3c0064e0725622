/*
 * Holds a hospital's id, city id and name as final fields, built directly, from a HospitalRealm
 * record, or from a Parcel. All three are strings, so parceling writes and reads three strings in
 * the fixed order id, cityId, name.
 */
package com.melsarix.social.bean.account.hospital;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.realm.HospitalRealm;

public final class HospitalBean2 implements Parcelable {
    public final String id;
    public final String cityId;
    public final String name;

    public HospitalBean2(String id, String cityId, String name) {
        this.id = id;
        this.cityId = cityId;
        this.name = name;
    }

    /**
     * Copies the three values out of the realm object once, so later changes to that record do not
     * show up here.
     */
    public HospitalBean2(HospitalRealm hospitalRealm) {
        this.id = hospitalRealm.getId();
        this.cityId = hospitalRealm.getCity_id();
        this.name = hospitalRealm.getName();
    }

    protected HospitalBean2(Parcel in) {
        id = in.readString();
        cityId = in.readString();
        name = in.readString();
    }

    public static final Creator<HospitalBean2> CREATOR = new Creator<HospitalBean2>() {
        @Override
        public HospitalBean2 createFromParcel(Parcel in) {
            return new HospitalBean2(in);
        }

        @Override
        public HospitalBean2[] newArray(int size) {
            return new HospitalBean2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(cityId);
        parcel.writeString(name);
    }
}
