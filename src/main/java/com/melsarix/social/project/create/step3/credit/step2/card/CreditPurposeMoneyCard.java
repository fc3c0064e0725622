/*
 * Card model for how raised funds will be used, split between drug costs and nursing costs. Each
 * cost has a have/unsure pair that is read and written through its select getter and setter. One
 * shared progress string holds a percentage of targetAmout: the drug amount is derived from it,
 * and the nurse amount is what remains. A string map stores extra values keyed by group and item
 * name.
 */
package com.melsarix.social.project.create.step3.credit.step2.card;

import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.create.step3.credit.control.bean.item.MedicalSecurity;
import com.melsarix.social.util.NumberFormatUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * {
 "raise_fund_use": {
 "drug_cost": {
 "amount": 50,
 "have": true
 },
 "nurse_cost": {
 "amount": 50,
 "have": true
 }
 }
 }
 * */
public class CreditPurposeMoneyCard extends BaseCard {

    public static final String SELECT_DRUG_HAS = "drug_has" ;
    public static final String SELECT_DRUG_NONE = "drug_none";
    public static final String SELECT_DRUG_UNSURE = "drug_unsure";

    public static final String SELECT_NURSE_HAS = "nurse_has" ;
    public static final String SELECT_NURSE_NONE = "nurse_none";
    public static final String SELECT_NURSE_UNSURE = "nurse_unsure";

    public static final String SELECT_UNKONW = "unknown";

    public MedicalSecurity.RaiseFundUse.DrugCost drugCost;
    public MedicalSecurity.RaiseFundUse.NurseCost nurseCost;

    public long targetAmout;
    /**
     * Decimal text of the percentage used by both amount getters; setDrugAmount and setNurseAmount
     * both overwrite it.
     */
    public String progress;

    /** 是否已编辑项目选项*/
    public boolean isDrugEdited;
    public boolean isNurseEdited;

    /**
     * "group_item": "progress"
     *
     * value 进度或其他需填入的内容（描述等）
     * */
    public Map<String, String> purposeCheckedMap;

    /**
     * unsure is tested before have, so a cost with both flags set reads as unsure; with no cost
     * object the result is SELECT_UNKONW, which carries no drug prefix.
     */
    public String getDrugSelect() {
        if(drugCost!=null){
            if(drugCost.unsure){
                return SELECT_DRUG_UNSURE;
            }else if(drugCost.have){
                return SELECT_DRUG_HAS;
            }else {
                return SELECT_DRUG_NONE;
            }
        }
        return SELECT_UNKONW;
    }

    public String getNurseSelect() {
        if(nurseCost!=null){
            if(nurseCost.unsure){
                return SELECT_NURSE_UNSURE;
            }else if(nurseCost.have){
                return SELECT_NURSE_HAS;
            }else {
                return SELECT_NURSE_NONE;
            }
        }
        return SELECT_UNKONW;
    }

    /**
     * Uses long integer division throughout, so the result is floored to whole hundreds. Example:
     * targetAmout 12345 with progress "30" gives 12345/100=123, then *30=3690, then /100=36, then
     * *100=3600. Text that fails to parse counts as 0, which gives 0.
     */
    public long getDrugAmount(){
        if(!TextUtils.isEmpty(progress)){
            int drug_percent = NumberFormatUtils.parseIntOrFallback(progress, 0);
            return (targetAmout/100*drug_percent/100*100);
        }

        return 0;
    }

    /**
     * Subtracts the same floored drug figure from targetAmout, so the two amounts always add up to
     * the target. With 12345 and "30" this gives 12345-3600=8745, and with no progress the whole
     * target goes to nursing.
     */
    public long getNurseAmount(){
        if(!TextUtils.isEmpty(progress)){
            int nurse_precent = NumberFormatUtils.parseIntOrFallback(progress, 0);
            return targetAmout - targetAmout/100*nurse_precent/100*100;
        }
        return targetAmout;
    }


    /**
     * Creates the cost object on first use; an unmatched select string keeps have and unsure as
     * they were but still marks the drug choice edited.
     */
    public void setDrugSelect(String select){
        if(drugCost ==null) drugCost = new MedicalSecurity.RaiseFundUse.DrugCost();

        if(SELECT_DRUG_UNSURE.equals(select)){
            drugCost.have = false;
            drugCost.unsure = true;
        }else if(SELECT_DRUG_HAS.equals(select)){
            drugCost.have = true;
            drugCost.unsure = false;
        }else if(SELECT_DRUG_NONE.equals(select)){
            drugCost.have = false;
            drugCost.unsure = false;
        }

        isDrugEdited = true;
    }

    public void setNurseSelect(String select){
        if(nurseCost ==null) nurseCost = new MedicalSecurity.RaiseFundUse.NurseCost();

        if(SELECT_NURSE_UNSURE.equals(select)){
            nurseCost.have = false;
            nurseCost.unsure = true;
        }else if(SELECT_NURSE_HAS.equals(select)){
            nurseCost.have = true;
            nurseCost.unsure = false;
        }else if(SELECT_NURSE_NONE.equals(select)){
            nurseCost.have = false;
            nurseCost.unsure = false;
        }

        isNurseEdited = true;
    }

    /**
     * @param num 进度百分比，小于0时不更新进度
     * */
    public void setDrugAmount(int num){
        // A negative num still sets isDrugEdited even though nothing else changes.
        if(num >=0) {
            if (drugCost == null) {
                drugCost = new MedicalSecurity.RaiseFundUse.DrugCost();
            }
            progress = num+"";
        }

        isDrugEdited = true;
    }

    /**
     * Writes the same progress field as setDrugAmount, so num is the drug-side percentage, and
     * getNurseAmount takes the remainder of it.
     */
    public void setNurseAmount(int num){
        if(num >=0) {
            if (nurseCost == null) {
                nurseCost = new MedicalSecurity.RaiseFundUse.NurseCost();
            }

            progress = num+"";
        }

        isNurseEdited = true;
    }

    /**
     * 取值
     * @param groupName group
     * @param itemTag item
     * */
    public String getProgressFromCache(String groupName, String itemTag){
        // Group and item are joined with an underscore, so group "a_b" with item "c" and group "a"
        // with item "b_c" share the key "a_b_c".
        String key = groupName+"_"+itemTag;

        // Returns null both when nothing is stored and when null itself was stored under the key.
        if(purposeCheckedMap!=null && purposeCheckedMap.containsKey(key) ){
            return purposeCheckedMap.get(key);
        }
        return null;
    }

    /**
     * 存放
     * @param groupName group
     * @param itemTag item
     * @param value 值
     * */
    public void setProgressToCache(String groupName, String itemTag, String value){
        // The map is created on the first store, so before any store every lookup returns null.
        if(purposeCheckedMap==null){
            purposeCheckedMap = new HashMap<>();
        }

        String key = groupName+"_"+itemTag;

        if(purposeCheckedMap!=null) {
            purposeCheckedMap.put(key, value);
        }

    }

}
