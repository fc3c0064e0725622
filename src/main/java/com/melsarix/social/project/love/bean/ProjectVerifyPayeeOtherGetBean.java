/*
 * Models a fetched payee verification result: top-level state and step strings plus a DetailBean
 * that groups the category, type, relation and fund-purpose URLs with nested creator, aided, bank,
 * hospital and organization records. Gson fills the tree from JSON using each SerializedName key.
 * Every level implements Parcelable by writing its own fields and nesting its children through
 * writeParcelable, so a whole tree can cross Android components in one Parcel. In each class the
 * Parcel constructor reads the fields in the exact order writeToParcel writes them, which is not
 * always the declaration order.
 */
package com.melsarix.social.project.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class ProjectVerifyPayeeOtherGetBean extends BaseBean implements Parcelable {

    @SerializedName("state")
    public String state;
    @SerializedName("step")
    public String step;
    @SerializedName("detail")
    public DetailBean detail;

    /**
     * Gson uses this no-argument constructor, so every field starts null until the JSON supplies
     * it.
     */
    public ProjectVerifyPayeeOtherGetBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * detail may be null; writeParcelable then writes a null marker, and readParcelable returns
     * null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.state);
        dest.writeString(this.step);
        dest.writeParcelable(this.detail, flags);
    }

    protected ProjectVerifyPayeeOtherGetBean(Parcel in) {
        this.state = in.readString();
        this.step = in.readString();
        // DetailBean's class loader lets readParcelable locate the nested class and its CREATOR.
        this.detail = in.readParcelable(DetailBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProjectVerifyPayeeOtherGetBean> CREATOR = new Parcelable.Creator<ProjectVerifyPayeeOtherGetBean>() {
        @Override
        public ProjectVerifyPayeeOtherGetBean createFromParcel(Parcel source) {
            return new ProjectVerifyPayeeOtherGetBean(source);
        }

        @Override
        public ProjectVerifyPayeeOtherGetBean[] newArray(int size) {
            return new ProjectVerifyPayeeOtherGetBean[size];
        }
    };

    /**
     * Groups the body of the result. category is an int, so when the JSON lacks it, it stays 0
     * rather than null. The nested beans and fundPurpose stay null when their keys are absent.
     */
    public static class DetailBean extends BaseBean implements Parcelable {

        @SerializedName("category")
        public int category;
        @SerializedName("type")
        public String type;
        @SerializedName("relation")
        public String relation;
        @SerializedName("creator")
        public CreatorBean creator;
        @SerializedName("aided")
        public AidedBean aided;
        @SerializedName("bank")
        public BankBean bank;
        /**
         * Holds plain URL strings and is parceled as a string list, not as CommonCoverBean
         * entries.
         */
        @SerializedName("fund_purpose")
        public List<String> fundPurpose;

        @SerializedName("hospital")
        public HospitalBean hospital;

        @SerializedName("org")
        public OrgBean org;

        public DetailBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in a different order from the field declarations, with aided and hospital coming
         * before type. The Parcel constructor follows this write order, not the declaration order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.category);
            dest.writeParcelable(this.aided, flags);
            dest.writeParcelable(this.hospital, flags);
            dest.writeString(this.type);
            dest.writeParcelable(this.creator, flags);
            dest.writeParcelable(this.bank, flags);
            dest.writeString(this.relation);
            // writeStringList accepts null, and createStringArrayList then returns null, so an
            // absent fundPurpose stays absent after the round trip.
            dest.writeStringList(this.fundPurpose);
            dest.writeParcelable(this.org, flags);
        }

        /**
         * Each readParcelable passes the loader of the nested class expected at that position;
         * reading a different type there would misparse the rest of the Parcel.
         */
        protected DetailBean(Parcel in) {
            this.category = in.readInt();
            this.aided = in.readParcelable(AidedBean.class.getClassLoader());
            this.hospital = in.readParcelable(HospitalBean.class.getClassLoader());
            this.type = in.readString();
            this.creator = in.readParcelable(CreatorBean.class.getClassLoader());
            this.bank = in.readParcelable(BankBean.class.getClassLoader());
            this.relation = in.readString();
            this.fundPurpose = in.createStringArrayList();
            this.org = in.readParcelable(OrgBean.class.getClassLoader());
        }

        /**
         * Used by readParcelable in the outer bean to rebuild a DetailBean.
         */
        public static final Parcelable.Creator<DetailBean> CREATOR = new Parcelable.Creator<DetailBean>() {
            @Override
            public DetailBean createFromParcel(Parcel source) {
                return new DetailBean(source);
            }

            @Override
            public DetailBean[] newArray(int size) {
                return new DetailBean[size];
            }
        };

        /**
         * Bank account record in which id is the only int. Every other field, including active and
         * is_company, is a String that is passed through unparsed.
         */
        public static class BankBean extends BaseBean implements Parcelable {

            @SerializedName("card")
            public String card;
            @SerializedName("cardNo")
            public String cardNo;
            @SerializedName("id")
            public int id;
            @SerializedName("active")
            public String active;
            @SerializedName("user_id")
            public String userId;
            @SerializedName("updated")
            public String updated;
            @SerializedName("holder")
            public String holder;
            @SerializedName("bank")
            public String bank;
            @SerializedName("bank_name")
            public String bankName;
            @SerializedName("createLocation")
            public String createLocation;
            @SerializedName("bank_icon")
            public String bankIcon;
            @SerializedName("created")
            public String created;
            @SerializedName("is_company")
            public String isCompany;

            public BankBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes id first as an int, then twelve strings in this sequence; the Parcel
             * constructor mirrors it exactly.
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

            protected BankBean(Parcel in) {
                // Reading id with readInt first matches the leading writeInt; starting with a
                // string read would misalign all thirteen values.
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

            public static final Creator<BankBean> CREATOR = new Creator<BankBean>() {
                @Override
                public BankBean createFromParcel(Parcel source) {
                    return new BankBean(source);
                }

                @Override
                public BankBean[] newArray(int size) {
                    return new BankBean[size];
                }
            };
        }

        /**
         * Holds the creator's name, id, photo URL and phone as strings, with verified as an int
         * that stays 0 when the JSON omits it.
         */
        public static class CreatorBean extends BaseBean implements Parcelable {

            @SerializedName("img")
            public String img;
            @SerializedName("phone")
            public String phone;
            @SerializedName("id")
            public String id;
            @SerializedName("name")
            public String name;
            @SerializedName("verified")
            public int verified;

            public CreatorBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The order is name, id, img, verified, phone, which differs from the declaration
             * order; the Parcel constructor reads in the same sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.id);
                dest.writeString(this.img);
                dest.writeInt(this.verified);
                dest.writeString(this.phone);
            }

            protected CreatorBean(Parcel in) {
                this.name = in.readString();
                this.id = in.readString();
                this.img = in.readString();
                this.verified = in.readInt();
                this.phone = in.readString();
            }

            public static final Creator<CreatorBean> CREATOR = new Creator<CreatorBean>() {
                @Override
                public CreatorBean createFromParcel(Parcel source) {
                    return new CreatorBean(source);
                }

                @Override
                public CreatorBean[] newArray(int size) {
                    return new CreatorBean[size];
                }
            };
        }

        /**
         * Hospital record with location, disease, name and insurance as strings and two URL lists,
         * diagnosis and supplement.
         */
        public static class HospitalBean extends BaseBean implements Parcelable {

            @SerializedName("province")
            public String province;
            @SerializedName("city")
            public String city;
            @SerializedName("hospital_id")
            public String hospitalId;
            @SerializedName("disease")
            public String disease;
            @SerializedName("name")
            public String name;
            @SerializedName("insurance")
            public String insurance;
            @SerializedName("diagnosis")
            public List<String> diagnosis;
            @SerializedName("supplement")
            public List<String> supplement;

            public HospitalBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.province);
                dest.writeString(this.city);
                dest.writeString(this.hospitalId);
                dest.writeString(this.disease);
                dest.writeString(this.name);
                dest.writeString(this.insurance);
                // writeStringList keeps a null list distinct from an empty one: null reads back as
                // null, and [] reads back as an empty ArrayList.
                dest.writeStringList(this.diagnosis);
                dest.writeStringList(this.supplement);
            }

            protected HospitalBean(Parcel in) {
                this.province = in.readString();
                this.city = in.readString();
                this.hospitalId = in.readString();
                this.disease = in.readString();
                this.name = in.readString();
                this.insurance = in.readString();
                // createStringArrayList builds a new ArrayList of the written strings, or returns
                // null if null was written.
                this.diagnosis = in.createStringArrayList();
                this.supplement = in.createStringArrayList();
            }

            public static final Creator<HospitalBean> CREATOR = new Creator<HospitalBean>() {
                @Override
                public HospitalBean createFromParcel(Parcel source) {
                    return new HospitalBean(source);
                }

                @Override
                public HospitalBean[] newArray(int size) {
                    return new HospitalBean[size];
                }
            };
        }

        /**
         * aidedIdType and verified are ints here, so missing JSON values become 0 and are parceled
         * with writeInt and readInt.
         */
        public static class AidedBean extends BaseBean implements Parcelable {

            @SerializedName("name")
            public String name;
            @SerializedName("id")
            public String id;
            @SerializedName("aided_id_type")
            public int aidedIdType;
            @SerializedName("img")
            public String img;
            @SerializedName("verified")
            public int verified;

            public AidedBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The string and int writes must keep this exact sequence; reading an int where a
             * string was written would shift every later value.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.id);
                dest.writeInt(this.aidedIdType);
                dest.writeString(this.img);
                dest.writeInt(this.verified);
            }

            protected AidedBean(Parcel in) {
                this.name = in.readString();
                this.id = in.readString();
                this.aidedIdType = in.readInt();
                this.img = in.readString();
                this.verified = in.readInt();
            }

            public static final Creator<AidedBean> CREATOR = new Creator<AidedBean>() {
                @Override
                public AidedBean createFromParcel(Parcel source) {
                    return new AidedBean(source);
                }

                @Override
                public AidedBean[] newArray(int size) {
                    return new AidedBean[size];
                }
            };
        }

        /**
         * Organization name, contact and qualification, all as strings; qualification holds a
         * single value rather than a list.
         */
        public static class OrgBean extends BaseBean implements Parcelable {

            @SerializedName("contact")
            public String contact;
            @SerializedName("name")
            public String name;
            @SerializedName("qualification")
            public String qualification;

            public OrgBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes name first even though contact is declared first; the constructor reads name,
             * contact and qualification in that same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.contact);
                dest.writeString(this.qualification);
            }

            protected OrgBean(Parcel in) {
                this.name = in.readString();
                this.contact = in.readString();
                this.qualification = in.readString();
            }

            public static final Creator<OrgBean> CREATOR = new Creator<OrgBean>() {
                @Override
                public OrgBean createFromParcel(Parcel source) {
                    return new OrgBean(source);
                }

                @Override
                public OrgBean[] newArray(int size) {
                    return new OrgBean[size];
                }
            };
        }
    }
}
