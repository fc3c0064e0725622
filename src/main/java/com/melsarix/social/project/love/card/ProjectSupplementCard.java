/*
 * Wraps a PropertyBean of household assets together with three display flags and moves them
 * through a Parcel. isCheck derives isEnable from whether the bean holds a house, a car or
 * insurance data, while isNull reports an absent or empty bean. isEnable changes only when isCheck
 * is called, not when the bean changes.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.project.love.bean.PropertyBean;

/***
 * 选购 - 补充家庭财产信息
 */
public class ProjectSupplementCard extends ProjectBaseCard implements Parcelable {


    public PropertyBean propertyBean;

    /***
     * 是否显示 <strong>声明</strong>
     */
    public boolean isEnable = false;

    /***
     * 是否显示 <strong>补充详细信息</strong>
     */
    public boolean toggle = true;

    /***
     * 是否显示 <strong>信息副标题</strong>
     */
    public boolean isVisibleTip = true;

    public ProjectSupplementCard(Padding padding) {
        this.padding = padding;
        // The bean starts empty rather than null, so isNull depends on PropertyBean.isNull until
        // the field is replaced.
        propertyBean = new PropertyBean();
    }

    public void isCheck() {
        if (propertyBean != null) {
            // Any one of houses, car or non-empty insurance enables the flag; a null bean is
            // treated the same as an empty one.
            if (propertyBean.houses != null || propertyBean.car != null || !propertyBean.insIsNull()) {
                isEnable = true;
            } else {
                isEnable = false;
            }
        } else {
            isEnable = false;
        }
    }

    public boolean isNull() {
        return propertyBean == null || propertyBean.isNull();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // isEnable is written before the bean even though it is declared after it, and the Parcel
        // constructor reads in this written order. Each boolean takes one byte, 1 for true and 0
        // for false.
        dest.writeByte(this.isEnable ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.propertyBean, flags);
        dest.writeByte(this.toggle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVisibleTip ? (byte) 1 : (byte) 0);
    }

    protected ProjectSupplementCard(Parcel in) {
        super(in);
        this.isEnable = in.readByte() != 0;
        this.propertyBean = in.readParcelable(PropertyBean.class.getClassLoader());
        this.toggle = in.readByte() != 0;
        this.isVisibleTip = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectSupplementCard> CREATOR = new Creator<ProjectSupplementCard>() {
        @Override
        public ProjectSupplementCard createFromParcel(Parcel source) {
            return new ProjectSupplementCard(source);
        }

        @Override
        public ProjectSupplementCard[] newArray(int size) {
            return new ProjectSupplementCard[size];
        }
    };
}
