/*
 * Models a sale-verification record that Gson reads from JSON. It has top-level state and step
 * strings, plus a detail object holding bank, personal and corporate sections and type and
 * relation strings. The four nested types implement Parcelable, so a detail can be written to an
 * Android Parcel and rebuilt later. A Parcel carries no field names, so each type's writeToParcel
 * and its Parcel constructor must list the same fields in the same order, which is not the
 * declaration order. DetailBean nests the other three by writing them with writeParcelable and
 * reading them back with readParcelable.
 */
package com.melsarix.social.project.sold.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * Only the nested types are Parcelable. This outer object, with its state and step strings, is
 * used as parsed and cannot itself go into a Parcel.
 */
public class SaleVerifyGetBean extends BaseBean {

    @SerializedName("detail")
    public DetailBean detail;

    @SerializedName("state")
    public String        state;

    @SerializedName("step")
    public String        step;

    public static class BankBean extends BaseBean implements Parcelable {

        @SerializedName("active")
        public String active;
        @SerializedName("bank")
        public String bank;
        @SerializedName("bank_icon")
        public String bankIcon;
        @SerializedName("bank_name")
        public String bankName;
        @SerializedName("card")
        public String card;
        @SerializedName("cardNo")
        public String cardNo;
        @SerializedName("created")
        public String created;
        @SerializedName("createLocation")
        public String createLocation;
        @SerializedName("holder")
        public String holder;
        /**
         * This is the only non-string field here, so it is written with writeInt and read with
         * readInt. A missing JSON id leaves it 0 rather than null.
         */
        @SerializedName("id")
        public int    id;
        @SerializedName("is_company")
        public String isCompany;
        @SerializedName("updated")
        public String updated;
        @SerializedName("user_id")
        public String userId;

        /**
         * Returns 0 because none of the fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id first, then the twelve strings in the fixed order that the Parcel constructor
         * below reads back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.userId);
            dest.writeString(this.created);
            dest.writeString(this.updated);
            dest.writeString(this.holder);
            dest.writeString(this.cardNo);
            dest.writeString(this.bank);
            dest.writeString(this.createLocation);
            dest.writeString(this.active);
            dest.writeString(this.isCompany);
            dest.writeString(this.card);
            dest.writeString(this.bankIcon);
            dest.writeString(this.bankName);
        }

        /**
         * Public no-argument constructor for building a bean outside a Parcel. Every string starts
         * null and id starts 0.
         */
        public BankBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them. readString simply takes the
         * next value, so a field added on one side only shifts every later string into the wrong
         * field without any error.
         */
        protected BankBean(Parcel in) {
            this.id = in.readInt();
            this.userId = in.readString();
            this.created = in.readString();
            this.updated = in.readString();
            this.holder = in.readString();
            this.cardNo = in.readString();
            this.bank = in.readString();
            this.createLocation = in.readString();
            this.active = in.readString();
            this.isCompany = in.readString();
            this.card = in.readString();
            this.bankIcon = in.readString();
            this.bankName = in.readString();
        }

        /**
         * Android looks up this static CREATOR field when rebuilding a BankBean, for example from
         * readParcelable in DetailBean. It then calls createFromParcel with the Parcel positioned
         * at this bean's data.
         */
        public static final Creator<BankBean> CREATOR = new Creator<BankBean>() {
            @Override
            public BankBean createFromParcel(Parcel source) {
                return new BankBean(source);
            }

            @Override
            public BankBean[] newArray(int size) {
                // Returns an array of the given size with every slot null.
                return new BankBean[size];
            }
        };
    }

    /**
     * Unlike BankBean, id here is a String, so it is written with writeString.
     */
    public static class CorporateBean extends BaseBean implements Parcelable {

        @SerializedName("business_license")
        public String businessLicense;
        @SerializedName("id")
        public String id;
        @SerializedName("img")
        public String img;
        @SerializedName("name")
        public String name;
        @SerializedName("phone")
        public String phone;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is name, id, img, phone, businessLicense, which is not the declaration order.
         * The constructor below must read in this same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.id);
            dest.writeString(this.img);
            dest.writeString(this.phone);
            dest.writeString(this.businessLicense);
        }

        public CorporateBean() {
        }

        /**
         * Mirrors writeToParcel field for field. All five values are strings, so swapping two
         * reads would silently exchange their values.
         */
        protected CorporateBean(Parcel in) {
            this.name = in.readString();
            this.id = in.readString();
            this.img = in.readString();
            this.phone = in.readString();
            this.businessLicense = in.readString();
        }

        public static final Creator<CorporateBean> CREATOR = new Creator<CorporateBean>() {
            @Override
            public CorporateBean createFromParcel(Parcel source) {
                return new CorporateBean(source);
            }

            @Override
            public CorporateBean[] newArray(int size) {
                return new CorporateBean[size];
            }
        };
    }

    /**
     * Has the same fields as CorporateBean except businessLicense, plus a list of qualification
     * strings.
     */
    public static class PersonalBean extends BaseBean implements Parcelable {

        @SerializedName("id")
        public String       id;
        @SerializedName("img")
        public String       img;
        @SerializedName("name")
        public String       name;
        @SerializedName("phone")
        public String       phone;
        @SerializedName("qualification")
        public List<String> qualification;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeStringList writes the list size before its items and writes -1 for a null list. A
         * missing qualification list therefore comes back as null rather than empty.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.id);
            dest.writeString(this.img);
            dest.writeString(this.phone);
            dest.writeStringList(this.qualification);
        }

        public PersonalBean() {
        }

        protected PersonalBean(Parcel in) {
            this.name = in.readString();
            this.id = in.readString();
            this.img = in.readString();
            this.phone = in.readString();
            // createStringArrayList builds a new ArrayList from the size and items written by
            // writeStringList.
            this.qualification = in.createStringArrayList();
        }

        public static final Creator<PersonalBean> CREATOR = new Creator<PersonalBean>() {
            @Override
            public PersonalBean createFromParcel(Parcel source) {
                return new PersonalBean(source);
            }

            @Override
            public PersonalBean[] newArray(int size) {
                return new PersonalBean[size];
            }
        };
    }

    /**
     * type and relation are kept as raw strings. This class does not check which of bank, personal
     * or corporate is filled in.
     */
    public static class DetailBean extends BaseBean implements Parcelable {
        @SerializedName("bank")
        public BankBean      bank;
        @SerializedName("corporate")
        public CorporateBean corporate;
        @SerializedName("personal")
        public PersonalBean  personal;
        @SerializedName("relation")
        public String        relation;
        @SerializedName("type")
        public String        type;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the two strings first, then bank, personal and corporate. writeParcelable records
         * each child's class name ahead of its data and writes a null child as a null marker, so
         * any of the three may be absent.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.relation);
            dest.writeParcelable(this.bank, flags);
            dest.writeParcelable(this.personal, flags);
            dest.writeParcelable(this.corporate, flags);
        }

        public DetailBean() {
        }

        /**
         * Reads back in the write order. Each readParcelable gets the child class's loader so the
         * stored class name can be resolved, and it returns null where a null child was written.
         */
        protected DetailBean(Parcel in) {
            this.type = in.readString();
            this.relation = in.readString();
            this.bank = in.readParcelable(BankBean.class.getClassLoader());
            this.personal = in.readParcelable(PersonalBean.class.getClassLoader());
            this.corporate = in.readParcelable(CorporateBean.class.getClassLoader());
        }

        /**
         * Lets a DetailBean itself be placed inside another Parcel; newArray returns a null-filled
         * array.
         */
        public static final Creator<DetailBean> CREATOR = new Creator<DetailBean>() {
            @Override
            public DetailBean createFromParcel(Parcel source) {
                return new DetailBean(source);
            }

            @Override
            public DetailBean[] newArray(int size) {
                return new DetailBean[size];
            }
        };
    }
}
