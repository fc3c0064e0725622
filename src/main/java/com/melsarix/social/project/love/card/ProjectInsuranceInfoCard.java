/*
 * Models the insurance choices of an edit form as five nullable Boolean flags plus a selection
 * flag. Null means no answer, so the card can be in one of three states: nothing answered,
 * explicitly uninsured, or some mix of coverage flags. setInsNo and setInsNull move the card into
 * the first two states, and insIsNo and insIsNull test for them. All six values travel in a Parcel
 * after the base card state.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：编辑保险信息
 */
public class ProjectInsuranceInfoCard extends ProjectBaseCard implements Parcelable {

    //是否选择
    public boolean isChecked = false;
    //无保险
    public Boolean noInsurance;
    public Boolean socialSecurity;
    //商业保险
    public Boolean insurance;
    //最低保障
    public Boolean lowSecurity;
    //医疗救助
    public Boolean govAssistance;

    public ProjectInsuranceInfoCard(Padding padding) {
        this.padding = padding;
    }

    /**
     * Null counts as false here, so only an explicit true in noInsurance gives true. The other
     * four flags are ignored.
     */
    public boolean insIsNo() {
        if (noInsurance != null && noInsurance) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when all five flags are null. isChecked is not considered, and a single
     * false answer is enough to make the result false.
     */
    public boolean insIsNull() {
        if (noInsurance == null && socialSecurity == null && insurance == null
                && lowSecurity == null && govAssistance == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Afterwards insIsNo returns true and insIsNull returns false, because all five flags become
     * non-null.
     */
    public void setInsNo() {
        insurance = false;
        socialSecurity = false;
        lowSecurity = false;
        govAssistance = false;
        noInsurance = true;
    }

    public void setInsNull() {
        insurance = null;
        socialSecurity = null;
        lowSecurity = null;
        govAssistance = null;
        noInsurance = null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        // writeValue keeps null distinct from false, so an unanswered flag is still null after the
        // round trip. The reads in the Parcel constructor must follow this same order.
        dest.writeValue(this.noInsurance);
        dest.writeValue(this.socialSecurity);
        dest.writeValue(this.insurance);
        dest.writeValue(this.lowSecurity);
        dest.writeValue(this.govAssistance);
    }

    protected ProjectInsuranceInfoCard(Parcel in) {
        super(in);
        this.isChecked = in.readByte() != 0;
        this.noInsurance = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.socialSecurity = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.insurance = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.lowSecurity = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.govAssistance = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectInsuranceInfoCard> CREATOR = new Creator<ProjectInsuranceInfoCard>() {
        @Override
        public ProjectInsuranceInfoCard createFromParcel(Parcel source) {
            return new ProjectInsuranceInfoCard(source);
        }

        @Override
        public ProjectInsuranceInfoCard[] newArray(int size) {
            return new ProjectInsuranceInfoCard[size];
        }
    };
}
