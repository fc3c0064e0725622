/*
 * Models the server's reply when a project's payee and patient verification is fetched. It holds
 * top-level flags and progress strings, plus a nested detail object that groups the submitted data
 * by topic: patient, bank account, payee, household proofs, organisation, inpatient record,
 * offline hospital account and two photo lists. Every class is Gson-mapped and also Parcelable,
 * and parcelling recurses: the outer bean writes detail, detail writes each group, and each group
 * writes its own strings. Each Parcel constructor reads values back in exactly the sequence its
 * writeToParcel writes them. In some groups that sequence differs from field declaration order, so
 * the two methods must always be changed together.
 */
package com.melsarix.social.project.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class ProjectVerifyPayeeSickGetBean extends BaseBean implements Parcelable {

    /**
     * Defaults to true, and Gson keeps that default when the JSON omits the key, because it builds
     * the object through the no-argument constructor and only assigns keys that are present.
     */
    @SerializedName("outmoded")
    public boolean outmoded = true;

    /**
     * 状态
     */
    @SerializedName("state")
    public String state;

    /**
     * 步骤
     */
    @SerializedName("step")
    public String step;

    /**
     * Null when the reply carries no detail; writeParcelable and readParcelable carry that null
     * through a Parcel round trip.
     */
    @SerializedName("detail")
    public DetailBean detail;

    /**
     * Used when instances are built from JSON or by hand; the Parcel path uses the protected
     * constructor instead.
     */
    public ProjectVerifyPayeeSickGetBean() {
    }

    /**
     * outmoded is stored as one byte, 1 for true and 0 for false. state and step follow, then the
     * nested detail, which writes its own contents recursively.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.outmoded ? (byte) 1 : (byte) 0);
        dest.writeString(this.state);
        dest.writeString(this.step);
        dest.writeParcelable(this.detail, flags);
    }

    protected ProjectVerifyPayeeSickGetBean(Parcel in) {
        // Any non-zero byte reads as true, so the 1 written for true comes back as true and 0
        // comes back as false.
        this.outmoded = in.readByte() != 0;
        this.state = in.readString();
        this.step = in.readString();
        // The DetailBean class loader lets the Parcel find that class's CREATOR when it
        // rebuilds the nested object.
        this.detail = in.readParcelable(DetailBean.class.getClassLoader());
    }

    /**
     * Framework hook that turns a Parcel back into this bean through the protected constructor and
     * sizes arrays for typed lists.
     */
    public static final Parcelable.Creator<ProjectVerifyPayeeSickGetBean> CREATOR = new Creator<ProjectVerifyPayeeSickGetBean>() {
        @Override
        public ProjectVerifyPayeeSickGetBean createFromParcel(Parcel source) {
            return new ProjectVerifyPayeeSickGetBean(source);
        }

        @Override
        public ProjectVerifyPayeeSickGetBean[] newArray(int size) {
            return new ProjectVerifyPayeeSickGetBean[size];
        }
    };

    /**
     * No file descriptors are flattened, hence 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Groups the verification details. A nested group absent from the JSON stays null;
     * writeParcelable records that null, and readParcelable returns null for it.
     */
    public static class DetailBean implements Parcelable {

        @SerializedName("type")
        public String type;

        @SerializedName("aided")
        public AidedBean aided;

        /**
         * Uses BankBean2, the account group below, in which every value, including the yes/no
         * style keys, is kept as a string.
         */
        @SerializedName("bank")
        public BankBean2 bank;

        @SerializedName("payee")
        public PayeeBean payee;

        @SerializedName("rpr")
        public RprBean rpr;

        @SerializedName("org")
        public OrgBean org;

        @SerializedName("inpatient")
        public InpatientBean inpatient;

        /**
         * Parcelled after inpatient and before the two string lists; the reader follows the same
         * sequence.
         */
        @SerializedName("hospital_bank")
        public HospitalBankBean hospitalBank;//线下医院银行卡

        /**
         * Holds plain strings, whereas ProjectVerifyPayeeSickBean carries marriage certificate
         * images as CommonCoverBean objects under marriage_certificate_preview.
         */
        @SerializedName("marriage_certificate")
        public List<String> marriageCertificate;//结婚证照片

        @SerializedName("relation_supplement")
        public List<String> relationSupplement;//特殊关系补充说明

        public DetailBean() {
        }

        /**
         * Writes type, then the seven nested groups in a fixed sequence, then the two string
         * lists; the protected constructor must read in exactly this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeParcelable(this.aided, flags);
            dest.writeParcelable(this.bank, flags);
            dest.writeParcelable(this.payee, flags);
            dest.writeParcelable(this.rpr, flags);
            dest.writeParcelable(this.org, flags);
            dest.writeParcelable(this.inpatient, flags);
            dest.writeParcelable(this.hospitalBank, flags);
            // writeStringList writes the element count and then each string; a null list is
            // written with a negative count, so it reads back as null.
            dest.writeStringList(this.marriageCertificate);
            dest.writeStringList(this.relationSupplement);
        }

        /**
         * Reads each nested group with that group's own class loader, so the matching CREATOR can
         * be found.
         */
        protected DetailBean(Parcel in) {
            this.type = in.readString();
            this.aided = in.readParcelable(AidedBean.class.getClassLoader());
            this.bank = in.readParcelable(BankBean2.class.getClassLoader());
            this.payee = in.readParcelable(PayeeBean.class.getClassLoader());
            this.rpr = in.readParcelable(RprBean.class.getClassLoader());
            this.org = in.readParcelable(OrgBean.class.getClassLoader());
            this.inpatient = in.readParcelable(InpatientBean.class.getClassLoader());
            this.hospitalBank = in.readParcelable(HospitalBankBean.class.getClassLoader());
            // createStringArrayList returns a new ArrayList, or null when the list was written as
            // null.
            this.marriageCertificate = in.createStringArrayList();
            this.relationSupplement = in.createStringArrayList();
        }

        /**
         * Lets the outer bean's readParcelable rebuild this group.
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Patient identity and hospital. All four values are strings and are parcelled in
         * declaration order.
         */
        public static class AidedBean implements Parcelable {

            @SerializedName("name")
            public String name;

            @SerializedName("id")
            public String id;

            @SerializedName("hospital_name")
            public String hospitalName;

            @SerializedName("id_type")
            public String idType;

            public AidedBean() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.id);
                dest.writeString(this.hospitalName);
                dest.writeString(this.idType);
            }

            protected AidedBean(Parcel in) {
                this.name = in.readString();
                this.id = in.readString();
                this.hospitalName = in.readString();
                this.idType = in.readString();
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

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Bank account summary. active and is_company are kept as raw strings, so callers compare
         * text rather than booleans.
         */
        public static class BankBean2 implements Parcelable {

            @SerializedName("id")
            public String id;

            @SerializedName("holder")
            public String holder;

            @SerializedName("active")
            public String active;

            @SerializedName("is_company")
            public String isCompany;

            public BankBean2() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.holder);
                dest.writeString(this.active);
                dest.writeString(this.isCompany);
            }

            protected BankBean2(Parcel in) {
                this.id = in.readString();
                this.holder = in.readString();
                this.active = in.readString();
                this.isCompany = in.readString();
            }

            public static final Creator<BankBean2> CREATOR = new Creator<BankBean2>() {
                @Override
                public BankBean2 createFromParcel(Parcel source) {
                    return new BankBean2(source);
                }

                @Override
                public BankBean2[] newArray(int size) {
                    return new BankBean2[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Payee identity and contact data, all held as strings, the phone number included.
         */
        public static class PayeeBean implements Parcelable {

            /**
             * 姓名
             */
            @SerializedName("name")
            public String name;

            /**
             * 身份证号码
             */
            @SerializedName("id")
            public String id;

            /**
             * 手机号
             */
            @SerializedName("phone")
            public String phone;

            /**
             * 身份证照片
             */
            @SerializedName("img")
            public String img;

            /**
             * 认证状态
             */
            @SerializedName("verified")
            public String verified;

            public PayeeBean() {
            }

            /**
             * Writes img and verified before phone, which is not declaration order. The Parcel
             * constructor reads in the same order, and both must change together.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.id);
                dest.writeString(this.img);
                dest.writeString(this.verified);
                dest.writeString(this.phone);
            }

            /**
             * Mirrors writeToParcel: name, id, img, verified, phone. Reading phone any earlier
             * would put the image value into it.
             */
            protected PayeeBean(Parcel in) {
                this.name = in.readString();
                this.id = in.readString();
                this.img = in.readString();
                this.verified = in.readString();
                this.phone = in.readString();
            }

            public static final Parcelable.Creator<PayeeBean> CREATOR = new Parcelable.Creator<PayeeBean>() {
                @Override
                public PayeeBean createFromParcel(Parcel source) {
                    return new PayeeBean(source);
                }

                @Override
                public PayeeBean[] newArray(int size) {
                    return new PayeeBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Proof image strings keyed by creator_img, aided_img, home_page and guardian_img.
         */
        public static class RprBean implements Parcelable {

            @SerializedName("creator_img")
            public String creatorImg;

            @SerializedName("aided_img")
            public String aidedImg;

            @SerializedName("home_page")
            public String homePage;

            @SerializedName("guardian_img")
            public String guardianImg;

            public RprBean() {
            }

            /**
             * Writes four strings, creatorImg, aidedImg, homePage and guardianImg, and the
             * constructor reads the same four in that order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.creatorImg);
                dest.writeString(this.aidedImg);
                dest.writeString(this.homePage);
                dest.writeString(this.guardianImg);
            }

            protected RprBean(Parcel in) {
                this.creatorImg = in.readString();
                this.aidedImg = in.readString();
                this.homePage = in.readString();
                this.guardianImg = in.readString();
            }

            public static final Parcelable.Creator<RprBean> CREATOR = new Parcelable.Creator<RprBean>() {
                @Override
                public RprBean createFromParcel(Parcel source) {
                    return new RprBean(source);
                }

                @Override
                public RprBean[] newArray(int size) {
                    return new RprBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        public static class OrgBean implements Parcelable {
            @SerializedName("name")
            public String orgName;

            @SerializedName("contact")
            public String orgContact;

            @SerializedName("qualification")
            public String orgQualification;

            public OrgBean() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.orgName);
                dest.writeString(this.orgContact);
                dest.writeString(this.orgQualification);
            }

            /**
             * Reads name, contact, then qualification, matching writeToParcel.
             */
            protected OrgBean(Parcel in) {
                this.orgName = in.readString();
                this.orgContact = in.readString();
                this.orgQualification = in.readString();
            }

            public static final Parcelable.Creator<OrgBean> CREATOR = new Parcelable.Creator<OrgBean>() {
                @Override
                public OrgBean createFromParcel(Parcel source) {
                    return new OrgBean(source);
                }

                @Override
                public OrgBean[] newArray(int size) {
                    return new OrgBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Inpatient record, parcelled in declaration order.
         */
        public static class InpatientBean implements Parcelable {
            /**
             * 住院号
             */
            @SerializedName("admission_number")
            public String admissionNumber;

            /**
             * 科室
             */
            @SerializedName("department")
            public String department;

            /**
             * 床位号
             */
            @SerializedName("bed_number")
            public String bedNumber;

            public InpatientBean() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.admissionNumber);
                dest.writeString(this.department);
                dest.writeString(this.bedNumber);
            }

            protected InpatientBean(Parcel in) {
                this.admissionNumber = in.readString();
                this.department = in.readString();
                this.bedNumber = in.readString();
            }

            public static final Parcelable.Creator<InpatientBean> CREATOR = new Parcelable.Creator<InpatientBean>() {
                @Override
                public InpatientBean createFromParcel(Parcel source) {
                    return new InpatientBean(source);
                }

                @Override
                public InpatientBean[] newArray(int size) {
                    return new InpatientBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Offline hospital bank account, with every value kept as a string.
         */
        public static class HospitalBankBean implements Parcelable {

            @SerializedName("id")
            public String id;

            @SerializedName("holder")
            public String holder;

            @SerializedName("bank")
            public String bank;

            @SerializedName("bank_name")
            public String bankName;

            @SerializedName("card_number")
            public String cardNumber;

            @SerializedName("subbranch")
            public String subbranch;

            public HospitalBankBean() {
            }

            /**
             * Writes cardNumber and subbranch before bankName, which is not declaration order; the
             * constructor reads in this same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.holder);
                dest.writeString(this.bank);
                dest.writeString(this.cardNumber);
                dest.writeString(this.subbranch);
                dest.writeString(this.bankName);
            }

            /**
             * Sequence: id, holder, bank, cardNumber, subbranch, bankName, matching writeToParcel.
             */
            protected HospitalBankBean(Parcel in) {
                this.id = in.readString();
                this.holder = in.readString();
                this.bank = in.readString();
                this.cardNumber = in.readString();
                this.subbranch = in.readString();
                this.bankName = in.readString();
            }

            public static final Parcelable.Creator<HospitalBankBean> CREATOR = new Parcelable.Creator<HospitalBankBean>() {
                @Override
                public HospitalBankBean createFromParcel(Parcel source) {
                    return new HospitalBankBean(source);
                }

                @Override
                public HospitalBankBean[] newArray(int size) {
                    return new HospitalBankBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
