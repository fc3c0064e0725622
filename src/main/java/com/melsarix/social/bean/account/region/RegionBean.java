/*
 * Holds a city, area and province id triple that can be parsed from JSON and passed between
 * Android components as a Parcelable; each id is written and read as an int in one fixed order.
 */
package com.melsarix.social.bean.account.region;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class RegionBean extends BaseBean implements Parcelable {

    /**
     * All three ids start at -1, so a bean from the no-arg constructor, or parsed by Gson from
     * JSON missing a key, holds -1 rather than 0 there.
     */
    @SerializedName("city_id")
    public int cityId = -1;

    @SerializedName("area_id")
    public int areaId = -1;

    @SerializedName("province_id")
    public int provinceId = -1;

    public RegionBean(int cityId, int areaId, int provinceId) {
        this.cityId = cityId;
        this.areaId = areaId;
        this.provinceId = provinceId;
    }

    public RegionBean() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order city, area, province must match the Parcel constructor below, because Parcel
        // values carry no names.
        parcel.writeInt(this.cityId);
        parcel.writeInt(this.areaId);
        parcel.writeInt(this.provinceId);
    }

    protected RegionBean(Parcel parcel) {
        this.cityId = parcel.readInt();
        this.areaId = parcel.readInt();
        this.provinceId = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel parcel) {
            return new RegionBean(parcel);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };
}
