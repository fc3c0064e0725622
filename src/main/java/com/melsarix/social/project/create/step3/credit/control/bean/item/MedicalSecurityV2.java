/*
 * Second medical-security layout, where each section is an object extending ConventionBean instead
 * of a bare boolean. Its "have" flag sits beside that section's evidence images or amounts.
 */
package com.melsarix.social.project.create.step3.credit.control.bean.item;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class MedicalSecurityV2 extends BaseBean{
    @SerializedName("medical_insurance")
    public MedicalInsurance medical_insurance;

    /**
     * Adds nothing, so its JSON carries only "have".
     */
    public class MedicalInsurance extends ConventionBean{

    }

    @SerializedName("low_security")
    public LowSecurity low_security;

    public class LowSecurity extends ConventionBean{
        /**
         * Each element pairs a full image with its thumbnail.
         */
        @SerializedName("low_security_image")
        public List<ImageThumbBean> low_security_image;
    }

    @SerializedName("poor_household")
    public PoorHousehold poor_household;

    public class PoorHousehold extends ConventionBean{
        @SerializedName("poor_household_image")
        public List<ImageThumbBean> poor_household_image;
    }

    @SerializedName("multi_platform_raise_fund")
    public MultiPlatformRaiseFund multi_platform_raise_fund;

    /**
     * The amounts are kept as strings, as in FamilyProperty, and are not parsed here.
     */
    public class MultiPlatformRaiseFund extends ConventionBean{
        @SerializedName("raise_fund_amount")
        public String raise_fund_amount;
        @SerializedName("spend_left_amount")
        public String spend_left_amount;
        @SerializedName("raise_fund_use_desc")
        public String raise_fund_use_desc;
    }
}
