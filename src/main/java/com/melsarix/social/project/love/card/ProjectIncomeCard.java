/*
 * Card for the family income section. The padding constructor fills in a fixed title and icon, and
 * the income bean carries the selected data. Parcelling writes the base card state followed by the
 * income bean, and the Parcel constructor reads them back in that order.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.R;
import com.melsarix.social.project.love.bean.PropertyIncomeBean;

/**
 * 功能描述：家庭经济收入
 */
public class ProjectIncomeCard extends ProjectBaseCard implements Parcelable {

    public String titleContent;
    public int icon;
    public PropertyIncomeBean income;
    public boolean isChecked = false;
    public int max = 100;

    public ProjectIncomeCard() {
    }

    /**
     * The no-argument constructor above leaves titleContent null and icon 0. This constructor is
     * the one that gives the card its title and icon.
     */
    public ProjectIncomeCard(Padding padding) {
        this.padding = padding;
        titleContent = "家庭经济收入情况";
        icon = R.mipmap.ic_project_edit_income_type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.income, flags);
    }

    protected ProjectIncomeCard(Parcel in) {
        super(in);
        // The class loader of PropertyIncomeBean is passed so the nested Parcelable can be found
        // when it is rebuilt.
        this.income = in.readParcelable(PropertyIncomeBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectIncomeCard> CREATOR = new Creator<ProjectIncomeCard>() {
        @Override
        public ProjectIncomeCard createFromParcel(Parcel source) {
            return new ProjectIncomeCard(source);
        }

        @Override
        public ProjectIncomeCard[] newArray(int size) {
            return new ProjectIncomeCard[size];
        }
    };
}
