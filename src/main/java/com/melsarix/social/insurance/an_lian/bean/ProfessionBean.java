package com.melsarix.social.insurance.an_lian.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.insurance.an_lian.profession.ProfessionCard;

/**
 * The insured person's profession as it is posted with the order.
 */
public class ProfessionBean extends BaseBean {

    @SerializedName("profession_no")
    public String professionNo;

    @SerializedName("profession_name")
    public String professionName;

    @SerializedName("risk_level")
    public String riskLevel;

    public ProfessionBean(ProfessionCard card) {
        this.professionNo = card.professionNo;
        this.professionName = card.professionName;
        this.riskLevel = card.riskLevel;
    }
}
