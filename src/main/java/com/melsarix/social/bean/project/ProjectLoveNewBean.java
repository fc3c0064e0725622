/*
 * Models the love-version project detail response as Gson targets: the user, the project itself, a
 * donor ranking, donation ways, property data with its supplement and a cross-donation block. The
 * property supplement nests several layers, from PropertyPlus through the two medical security
 * shapes, the family property, the extra items and the raised-fund use, down to single items that
 * share the have flag of ConventionBean. Only CrossDonation is static and Parcelable, which lets
 * ProjectLoveBean parcel it. Every other nested class is a non-static inner class.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.project.ProjectLoveSupportWayCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.project.love.bean.PropertyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 爱心版本项目详情
 */
public class ProjectLoveNewBean extends BaseBean {
    public UserBean user;
    public Project project;

    /**
     * Starts as an empty list, so it is still non-null when the response has no ranking_data key.
     */
    @SerializedName("ranking_data")
    public List<RankingUser> rankingUserList = new ArrayList<>();

    public List<ProjectLoveSupportWayCard> donation;

    public PropertyBean property;

    @SerializedName("property_supplement")
    public PropertySupplement propertySupplement;

    @SerializedName("cross_donation")
    public CrossDonation crossDonation;

    /**
     * -1 marks that no perfect_content value arrived, because the field keeps its initializer when
     * the key is absent.
     */
    @SerializedName("perfect_content")
    public int perfectContent = -1;

    /**
     * Base for the property items: have tells whether the item applies, and each subclass adds the
     * detail that goes with it.
     */
    public class ConventionBean extends BaseBean {
        public boolean have;
    }

    public class MedicalInsurance extends ConventionBean {

    }

    public class LowSecurity extends ConventionBean {
        /**
         * Field names here are spelled exactly like the JSON keys, so no SerializedName is needed.
         */
        public List<ImageBean> low_security_image;
    }

    public class PoorHousehold extends ConventionBean {
        public List<ImageBean> poor_household_image;
    }

    /**
     * Second shape of medical security, in which each entry is an object with its own have flag
     * and two of them carry image lists. MedicalSecurityV1 holds the same topics as plain
     * booleans.
     */
    public class MedicalSecurityV2 extends BaseBean {
        public MedicalInsurance medical_insurance;
        public LowSecurity low_security;
        public PoorHousehold poor_household;
        @SerializedName("multi_platform_raise_fund")
        public FamilyPropertyItem multiPlatformRaiseFund;
    }

    /**
     * Both bounds stay strings as received, and nothing here parses them.
     */
    public class ValueRange extends BaseBean {
        public String min;
        public String max;
    }

    public class FamilyPropertyItem extends ConventionBean {
        public String value;
        @SerializedName("value_range")
        public ValueRange valueRange;
        /**
         * private is a Java keyword, so the field is named privat and mapped to that key here.
         */
        @SerializedName("private")
        public boolean privat;
        @SerializedName("self_build")
        public boolean selfBuild;
        public String status;
        @SerializedName("other_info_desc")
        public String otherInfoDesc;
        public String number;//数目
        @SerializedName("raise_fund_amount")
        public String raiseFundAmount;//已筹善款
        @SerializedName("spend_left_amount")
        public String spendLeftAmount;//已筹善款花销后剩余
        @SerializedName("raise_fund_use_desc")
        public String raiseFundUseDesc;//已筹善款用途
    }

    public class GovAssistance extends ConventionBean {
        public String value;
    }

    public class DrugAndNurseCost extends ConventionBean {
        public boolean unsure;
        public String value;
    }

    /**
     * Groups the treatment progress text with drug and nursing cost entries. Both cost entries use
     * the same DrugAndNurseCost shape, with a value and an unsure flag.
     */
    public class RaiseFundUse extends BaseBean {

        public String progress;//治疗进度

        @SerializedName("drug_cost")
        public DrugAndNurseCost drugCost;

        @SerializedName("nurse_cost")
        public DrugAndNurseCost nursecCost;

    }

    /**
     * First shape of medical security, with the flags as plain booleans. The multi-platform
     * fundraising and other-info entries reuse FamilyPropertyItem so they can carry amounts and
     * descriptions.
     */
    public class MedicalSecurityV1 extends BaseBean {
        @SerializedName("medical_insurance")
        public boolean medicalInsurance;
        @SerializedName("low_security")
        public boolean lowSecurity;
        @SerializedName("poor_household")
        public boolean poorHousehold;
        @SerializedName("business_insurance")
        public boolean businessInsurance;
        @SerializedName("multi_platform_raise_fund")
        public FamilyPropertyItem multiPlatformRaiseFund;
        @SerializedName("gov_assistance")
        public boolean govAssistance;
        @SerializedName("gov_assistance_desc")
        public String govAssistanceDesc;
        @SerializedName("other_info")
        public FamilyPropertyItem otherInfo;
        @SerializedName("raise_fund_use")
        public RaiseFundUse raiseFundUse;//已筹善款用途
    }

    /**
     * Items outside the medical and family groups, whose field names equal their JSON keys.
     */
    public class Extra extends BaseBean {
        public ConventionBean business_insurance;
        public FamilyPropertyItem other_info;
        public GovAssistance gov_assistance;
        public RaiseFundUse raise_fund_use;//已筹善款用途
    }

    /**
     * Five family property entries that all use FamilyPropertyItem, so each shares the have flag,
     * value, value range and status fields.
     */
    public class FamilyProperty extends BaseBean {
        public FamilyPropertyItem house;
        public FamilyPropertyItem car;
        public FamilyPropertyItem income;
        public FamilyPropertyItem overdraft;
        public FamilyPropertyItem financial;
    }


    /**
     * The two medical security fields have no SerializedName, so they bind only to keys spelled
     * exactly like the field names, and a response may fill either one, both or neither.
     */
    public class PropertyPlus extends BaseBean {
        public MedicalSecurityV2 medicalSecurityV2;
        public MedicalSecurityV1 medicalSecurityV1;
        public Extra extra;
        public FamilyProperty family_property;
    }

    /**
     * Wraps the property extras together with their own private text, status number and version
     * number.
     */
    public class PropertySupplement extends BaseBean {
        @SerializedName("property_plus")
        public PropertyPlus propertyPlus;
        @SerializedName("property_private")
        public String property_private;
        @SerializedName("property_status")
        public int property_status;
        @SerializedName("property_version")
        public int property_version;
    }

    public class RankingUser extends BaseBean {
        @SerializedName("nickname")
        public String nickName;
        public String uuid;
        public String avatar;
        @SerializedName("avatar_thumb")
        public String avatarThumb;
    }

    public class ImageBean extends BaseBean {
        public String thumb;
        public String image;
    }

    /**
     * The project block of the response. Amounts arrive as strings and counts mostly as ints, and
     * verifyState drives validated().
     */
    public class Project extends BaseBean {
        public String uuid;
        public String name;
        public List<CommonCoverBean> cover;
        public List tags;
        public String detail;
        public String pic;
        public String url;
        public int active;
        public int state;
        @SerializedName("category_id")
        public int categoryId;
        @SerializedName("target_amount")
        public String targetAmount;
        @SerializedName("raised_amount")
        public String raisedAmount;
        @SerializedName("time_left")
        public String timeLeft;
        @SerializedName("support_number")
        public int supportNumber;
        @SerializedName("share_number")
        public int shareNumber;// 转发数
        @SerializedName("follow_number")
        public int followNumber;
        public String created;
        @SerializedName("contingency_need")
        public boolean contingencyNeed;
        @SerializedName("verify_state")
        public int verifyState;
        @SerializedName("manage_state")
        public String manageState;
        @SerializedName("together_support_number")
        public String togetherSupportNumber;
        public String stopped;
        @SerializedName("manage_news")
        public String manageNews;
        @SerializedName("publicity_count")
        public String publicityCount;
        @SerializedName("love_count")
        public int loveCount;
        @SerializedName("large_fund_prove")
        public List<String> largeFundProve;
        @SerializedName("accumulative_fund_prove")
        public List<String> accumulativeFundProve;
        @SerializedName("is_food_insurance")
        public String isFoodInsurance;
        public String introduction;
        @SerializedName("raise_days")
        public String raiseDays;
        public String template;
        public boolean unlimited;

        /**
         * True only when verifyState is exactly 1. Any other value gives false, including the
         * default 0 when the key is missing.
         */
        public boolean validated() {
            return verifyState == 1;
        }
    }

    /**
     * As a static nested class, this type is built from a parcel through the static field CREATOR.
     */
    public static class CrossDonation extends BaseBean implements Parcelable {

        public String title;
        public String logo;
        public String amount;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as title, logo and then amount, the same order the Parcel constructor reads
            // them in. Changing only one side would put the strings into the wrong fields.
            dest.writeString(this.title);
            dest.writeString(this.logo);
            dest.writeString(this.amount);
        }

        public CrossDonation() {
        }

        protected CrossDonation(Parcel in) {
            this.title = in.readString();
            this.logo = in.readString();
            this.amount = in.readString();
        }

        /**
         * Used by readParcelable in ProjectLoveBean; createFromParcel hands the parcel to the
         * protected constructor.
         */
        public static final Creator<CrossDonation> CREATOR = new Creator<CrossDonation>() {
            @Override
            public CrossDonation createFromParcel(Parcel source) {
                return new CrossDonation(source);
            }

            @Override
            public CrossDonation[] newArray(int size) {
                return new CrossDonation[size];
            }
        };
    }
}
