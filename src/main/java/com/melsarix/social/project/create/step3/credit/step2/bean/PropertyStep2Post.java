/*
 * Holds the answers for this credit step as a Gson-mapped bean. It has five yes/no flags, a
 * free-text description of government assistance, and a nested fund-use object whose shape comes
 * from MedicalSecurity. Each public field is serialized under the snake_case key named in its
 * annotation.
 */
package com.melsarix.social.project.create.step3.credit.step2.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.project.create.step3.credit.control.bean.item.MedicalSecurity;

public class PropertyStep2Post extends BaseBean {
    /**
     * medical_insurance : true
     * low_security : true
     * poor_household : true
     * gov_assistance : true
     * gov_assistance_desc : 。。。。
     * business_insurance : true
     */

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
    @SerializedName("raise_fund_use")
    public MedicalSecurity.RaiseFundUse raise_fund_use;
}
