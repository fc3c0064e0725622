/*
 * Immutable hospital record of id, city id and name that can be built from explicit values, from a
 * HospitalRealm row, or from a Parcel, and written back to a Parcel for passing between Android
 * components.
 */
package com.melsarix.social.bean.account.hospital;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.realm.HospitalRealm;

public class HospitalDisplayBean implements Parcelable {

    public final String id;

    public final String cityId;

    public final String name;

    public HospitalDisplayBean(String id, String cityId, String name) {
        this.id = id;
        this.cityId = cityId;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order id, cityId, name must match the read order in the Parcel constructor;
        // swapping two lines would silently put the city id into id.
        parcel.writeString(this.id);
        parcel.writeString(this.cityId);
        parcel.writeString(this.name);
    }

    public HospitalDisplayBean(HospitalRealm realm) {
        this.id = realm.getId();
        this.cityId = realm.getCity_id();
        this.name = realm.getName();
    }

    protected HospitalDisplayBean(Parcel parcel) {
        this.id = parcel.readString();
        this.cityId = parcel.readString();
        this.name = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<HospitalDisplayBean> CREATOR = new Creator<HospitalDisplayBean>() {
        @Override
        public HospitalDisplayBean createFromParcel(Parcel parcel) {
            return new HospitalDisplayBean(parcel);
        }

        @Override
        public HospitalDisplayBean[] newArray(int size) {
            return new HospitalDisplayBean[size];
        }
    };
}
