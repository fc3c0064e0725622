/*
 * Records a local snapshot of the project credit form: progress text, a purpose map, yes/no
 * answers with their companion flags, family property items with the value-range templates they
 * were chosen from, cost items and the target amount. Gson maps every field to the key named in
 * its @SerializedName. PropertyCacheStore turns whole instances of this class into JSON and back.
 * isTemplateEquals lets callers tell whether the templates saved here still match a newer template
 * list.
 */
package com.melsarix.social.project.create.step3.credit.control.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.project.create.step3.credit.control.bean.item.FamilyProperty;
import com.melsarix.social.project.create.step3.credit.control.bean.item.MedicalSecurity;
import com.melsarix.social.project.create.step3.credit.control.bean.item.ValueRange;

import java.util.List;
import java.util.Map;

public class PropertyCacheInfo extends BaseBean {

    @SerializedName("progress")
    public String progress;

    /**
     * Both the keys and the values are plain Strings, so any ticked state held here has to be
     * encoded as text by whoever fills the map.
     */
    @SerializedName("purpose_checked_map")
    public Map<String, String> purposeCheckedMap;

    @SerializedName("gov_assistance")
    public boolean gov_assistance;
    @SerializedName("gov_assistance_desc")
    public String gov_assistance_desc;

    @SerializedName("low_security")
    public boolean low_security;
    @SerializedName("poor_household")
    public boolean poor_household;
    @SerializedName("medical_insurance")
    public boolean medical_insurance;
    @SerializedName("business_insurance")
    public boolean business_insurance;

    /**
     * These _flag booleans are separate fields from the answers above. Nothing in this class keeps
     * the two groups in step.
     */
    @SerializedName("gov_assistance_flag")
    public boolean gov_assistance_flag;
    @SerializedName("low_security_flag")
    public boolean low_security_flag;
    @SerializedName("poor_household_flag")
    public boolean poor_household_flag;
    @SerializedName("medical_insurance_flag")
    public boolean medical_insurance_flag;
    @SerializedName("business_insurance_flag")
    public boolean business_insurance_flag;

    @SerializedName("income_flag")
    public boolean income_flag;
    @SerializedName("house_flag")
    public boolean house_flag;
    @SerializedName("car_flag")
    public boolean car_flag;
    @SerializedName("overdraft_flag")
    public boolean overdraft_flag;
    @SerializedName("financial_flag")
    public boolean financial_flag;
    @SerializedName("nurse_cost_flag")
    public boolean nurse_cost_flag;
    @SerializedName("drug_cost_flag")
    public boolean drug_cost_flag;

    /**
     * The five items are stored beside the template lists they were picked against, so a cached
     * item can be checked against the current templates before it is reused.
     */
    @SerializedName("income")
    public FamilyProperty.Income income;
    @SerializedName("house")
    public FamilyProperty.House house;
    @SerializedName("car")
    public FamilyProperty.Car car;
    @SerializedName("overdraft")
    public FamilyProperty.OverDraft overdraft;
    @SerializedName("financial")
    public FamilyProperty.Financial financial;

    @SerializedName("income_template")
    public List<ValueRange> income_template;
    @SerializedName("house_template")
    public List<ValueRange> house_template;
    @SerializedName("car_template")
    public List<ValueRange> car_template;
    @SerializedName("overdraft_template")
    public List<ValueRange> overdraft_template;
    @SerializedName("financial_template")
    public List<ValueRange> financial_template;

    @SerializedName("nurse_cost")
    public MedicalSecurity.RaiseFundUse.NurseCost nurse_cost;
    @SerializedName("drug_cost")
    public MedicalSecurity.RaiseFundUse.DrugCost drug_cost;

    /**
     * Kept as a long, matching the type of target_amount in PropertyServerInfo.
     */
    @SerializedName("target_amount")
    public long target_amount;

    /**
     * Decides equality by serialising each list with Gson and comparing the JSON text. Order and
     * every serialised field therefore matter, so the same ranges in a different order give false.
     * Two null lists give true. A null list against an empty list gives false, because only one
     * side is null.
     */
    public static boolean isTemplateEquals(List<ValueRange> left, List<ValueRange> right) {
        if (left != null && right != null) {
            String templateJsonLeft = new Gson().toJson(left);
            String templateJsonRight = new Gson().toJson(right);
            return TextUtils.equals(templateJsonLeft, templateJsonRight);
        } else if (left == null && right != null) {
            return false;
        } else if (left != null && right == null) {
            return false;
        } else {
            return true;
        }
    }
}
