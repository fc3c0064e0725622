/*
 * Describes a household's property: income, car and houses as nested beans, plus five nullable
 * insurance flags. The null checks treat a section as unset only when every field in it is null,
 * and isNull combines those checks across the whole bean. getInsuranceDesc turns the flags into
 * display text, and the Parcelable methods write and read the same eight fields in one fixed
 * order.
 */
package com.melsarix.social.project.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PropertyBean extends BaseBean implements Parcelable {

    @SerializedName("household_income")
    public PropertyIncomeBean income;
    public PropertyItemBean car;
    public PropertyItemBean houses;
    @SerializedName("no_insurance")
    public Boolean noInsurance;
    @SerializedName("social_security")
    public Boolean socialSecurity;
    @SerializedName("insurance")
    public Boolean insurance;
    @SerializedName("low_security")
    public Boolean lowSecurity;
    @SerializedName("gov_assistance")
    public Boolean govAssistance;

    public PropertyBean() {
    }

    /**
     * True only when income, houses and car are each null or report isNull, and no insurance flag
     * is set at all; a flag holding false still makes this false.
     */
    public boolean isNull() {
        return (income==null || income.isNull())
                && (houses==null || houses.isNull())
                && (car==null || car.isNull())
                && (insIsNull());
    }

    /**
     * Checks null, not false: a flag explicitly set to false still counts as answered.
     */
    public boolean insIsNull() {
        return insurance==null
                && socialSecurity==null
                && lowSecurity==null
                && govAssistance==null
                && noInsurance==null;
    }

    public boolean isInsChecked() {
        return !insIsNull();
    }

    /**
     * Null-guarded so an unset flag reads as false instead of failing on unboxing.
     */
    public boolean insIsNo() {
        return noInsurance!=null && noInsurance;
    }

    /**
     * Clears all five flags back to null, after which insIsNull and isNull treat the insurance
     * section as unanswered.
     */
    public void setInsNull() {
        this.noInsurance = null;
        this.socialSecurity = null;
        this.insurance = null;
        this.lowSecurity = null;
        this.govAssistance = null;
    }

    /**
     * When noInsurance is true the other flags are ignored and only the no-insurance label is
     * returned; otherwise each true flag adds its label followed by a slash. If no flag is set, or
     * every set flag is false, the result is empty.
     */
    public String getInsuranceDesc() {
        StringBuilder sb = new StringBuilder("");

        if (!insIsNull()) {
            if (insIsNo()) {
                sb.append("无");
            } else {
                if (socialSecurity != null && socialSecurity) {
                    sb.append("有医保/");
                }

                if (insurance != null && insurance) {
                    sb.append("有商业保险/");
                }

                if (lowSecurity != null && lowSecurity) {
                    sb.append("享受低保/");
                }

                if (govAssistance != null && govAssistance) {
                    sb.append("享受政府救助/");
                }

                // drop the trailing separator
                int lastSpi = sb.length();
                if (lastSpi > 0) {
                    return sb.substring(0, lastSpi - 1);
                }
            }
        }

        return sb.toString();
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor; the flags go through writeValue so null
        // survives as null rather than becoming false.
        dest.writeParcelable(this.income, flags);
        dest.writeParcelable(this.car, flags);
        dest.writeParcelable(this.houses, flags);
        dest.writeValue(this.noInsurance);
        dest.writeValue(this.socialSecurity);
        dest.writeValue(this.insurance);
        dest.writeValue(this.lowSecurity);
        dest.writeValue(this.govAssistance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PropertyBean(Parcel in) {
        this.income = in.readParcelable(PropertyIncomeBean.class.getClassLoader());
        this.car = in.readParcelable(PropertyItemBean.class.getClassLoader());
        this.houses = in.readParcelable(PropertyItemBean.class.getClassLoader());
        this.noInsurance = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.socialSecurity = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.insurance = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.lowSecurity = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.govAssistance = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<PropertyBean> CREATOR = new Creator<PropertyBean>() {
        @Override
        public PropertyBean createFromParcel(Parcel source) {
            return new PropertyBean(source);
        }

        @Override
        public PropertyBean[] newArray(int size) {
            return new PropertyBean[size];
        }
    };
}
