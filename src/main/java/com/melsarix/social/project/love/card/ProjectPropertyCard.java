/*
 * Card for one family property question, either vehicles or housing. Two factories build it, each
 * setting padding, four answer-button labels, a title and an icon. The title is one of the two
 * constants, so it tells which kind of card this is. The selected data sits in property, and
 * isChecked and max default to false and 100. Every field, including the labels, title and icon,
 * is written to a Parcel after the base state and read back in the same order.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.R;
import com.melsarix.social.project.love.bean.PropertyItemBean;

/**
 * 功能描述：家庭财产状态
 */
public class ProjectPropertyCard extends ProjectBaseCard implements Parcelable {

    public final static String PROPERTY_CAR = "家庭车辆财产状况";
    public final static String PROPERTY_HOUSE = "家庭房屋财产状况";

    public String btn1;
    public String btn2;
    public String btn3;
    public String btn4;
    public String titleContent;
    public int icon;
    public PropertyItemBean property;
    public boolean isChecked = false;
    public int max = 100;

    /**
     * Leaves every label, the title and the icon unset; the factories below fill them in.
     */
    public ProjectPropertyCard() {
    }

    /**
     * Labels run from none, through 1 and 2, to 3 or more vehicles. newHouseInfo follows the same
     * pattern with housing units.
     */
    public static ProjectPropertyCard newCarInfo(Padding padding) {
        ProjectPropertyCard projectPropertyCard = new ProjectPropertyCard();
        projectPropertyCard.padding = padding;
        projectPropertyCard.btn1 = "无";
        projectPropertyCard.btn2 = "1辆";
        projectPropertyCard.btn3 = "2辆";
        projectPropertyCard.btn4 = "3辆以上";
        projectPropertyCard.titleContent = PROPERTY_CAR;
        projectPropertyCard.icon = R.mipmap.ic_project_edit_car_type;
        return projectPropertyCard;
    }

    public static ProjectPropertyCard newHouseInfo(Padding padding) {
        ProjectPropertyCard projectPropertyCard = new ProjectPropertyCard();
        projectPropertyCard.padding = padding;
        projectPropertyCard.btn1 = "无";
        projectPropertyCard.btn2 = "1套";
        projectPropertyCard.btn3 = "2套";
        projectPropertyCard.btn4 = "3套以上";
        projectPropertyCard.titleContent = PROPERTY_HOUSE;
        projectPropertyCard.icon = R.mipmap.ic_project_edit_house_type;
        return projectPropertyCard;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.property, flags);
        dest.writeInt(this.max);
        dest.writeString(this.btn1);
        dest.writeString(this.btn2);
        dest.writeString(this.btn3);
        dest.writeString(this.btn4);
        dest.writeString(this.titleContent);
        // The Parcel constructor reads these nine values after the base state in exactly this
        // order.
        dest.writeInt(this.icon);
    }

    protected ProjectPropertyCard(Parcel in) {
        super(in);
        this.isChecked = in.readByte() != 0;
        // The class loader of PropertyItemBean is passed so the nested Parcelable can be rebuilt.
        this.property = in.readParcelable(PropertyItemBean.class.getClassLoader());
        this.max = in.readInt();
        this.btn1 = in.readString();
        this.btn2 = in.readString();
        this.btn3 = in.readString();
        this.btn4 = in.readString();
        this.titleContent = in.readString();
        this.icon = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectPropertyCard> CREATOR = new Creator<ProjectPropertyCard>() {
        @Override
        public ProjectPropertyCard createFromParcel(Parcel source) {
            return new ProjectPropertyCard(source);
        }

        @Override
        public ProjectPropertyCard[] newArray(int size) {
            return new ProjectPropertyCard[size];
        }
    };
}
