/*
 * Groups the extra credit sections into one JSON object, nesting ConventionBean-based items so
 * that each section carries its own "have" flag.
 */
package com.melsarix.social.project.create.step3.credit.control.bean.item;

import com.melsarix.social.bean.BaseBean;

public class ExtraBean extends BaseBean {

    /**
     * Unannotated fields map to JSON keys spelled exactly as the field names.
     */
    public RaiseFundUse raise_fund_use;
    public GovAssistance gov_assistance;
    public ConventionBean business_insurance;
    public OtherInfoBean other_info;

    public class RaiseFundUse extends BaseBean {
        public String progress;
        public DrugAndNurseCost nurse_cost;
        public DrugAndNurseCost drug_cost;
    }

    public class GovAssistance extends ConventionBean {
        public String value;
    }
}
