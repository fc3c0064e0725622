/*
 * Medical-security answers kept mostly as flat booleans. Government assistance is a boolean with
 * its text in a separate "gov_assistance_desc" key, while raise_fund_use is a nested object. Its
 * cost entries carry only "have" and "unsure", unlike DrugAndNurseCost, which also holds a
 * "value".
 */
package com.melsarix.social.project.create.step3.credit.control.bean.item;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class MedicalSecurity extends BaseBean {

    @SerializedName("raise_fund_use")
    public RaiseFundUse raise_fund_use;
    @SerializedName("medical_insurance")
    public boolean medical_insurance;
    @SerializedName("low_security")
    public boolean low_security;
    @SerializedName("poor_household")
    public boolean poor_household;
    @SerializedName("gov_assistance")
    public boolean gov_assistance;
    @SerializedName("gov_assistance_desc")
    public String gov_assistance_desc;
    @SerializedName("business_insurance")
    public boolean business_insurance;

    /**
     * The "progress" string and the two cost objects describe how raised funds are spent.
     */
    public static class RaiseFundUse extends BaseBean {
        @SerializedName("progress")
        public String progress;
        @SerializedName("nurse_cost")
        public NurseCost nurse_cost;
        @SerializedName("drug_cost")
        public DrugCost drug_cost;

        /**
         * Both "have" and "unsure" are independent booleans, so either can be set.
         */
        public static class NurseCost extends BaseBean {
            @SerializedName("have")
            public boolean have;
            @SerializedName("unsure")
            public boolean unsure;
        }

        public static class DrugCost extends BaseBean {
            @SerializedName("have")
            public boolean have;
            @SerializedName("unsure")
            public boolean unsure;
        }
    }
}
