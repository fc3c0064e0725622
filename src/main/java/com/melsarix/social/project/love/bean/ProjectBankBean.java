/*
 * Wraps a list of bank cards as a Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must stay in step.
 */
package com.melsarix.social.project.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;

import java.util.List;

public class ProjectBankBean extends BaseBean implements Parcelable {

    public List<BankCardBean> banks;

    public ProjectBankBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(banks);
    }

    protected ProjectBankBean(Parcel in) {
        // A null list written by writeTypedList reads back as null, and each card is rebuilt by
        // BankCardBean.CREATOR.
        this.banks = in.createTypedArrayList(BankCardBean.CREATOR);
    }

    public static final Creator<ProjectBankBean> CREATOR = new Creator<ProjectBankBean>() {
        @Override
        public ProjectBankBean createFromParcel(Parcel source) {
            return new ProjectBankBean(source);
        }

        @Override
        public ProjectBankBean[] newArray(int size) {
            return new ProjectBankBean[size];
        }
    };
}
