/*
 * Describes the server side of project property data: the submitted property_plus, the value-range
 * templates, the target amount, and a version/status pair. Static and instance checks read these
 * fields to decide whether the data is usable, whether any item is private, and whether property
 * entry is finished or required. PropertyServerBundles carries instances between screens as JSON.
 */
package com.melsarix.social.project.create.step3.credit.control.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.project.create.step3.credit.control.bean.item.ExtraBean;
import com.melsarix.social.project.create.step3.credit.control.bean.item.FamilyProperty;
import com.melsarix.social.project.create.step3.credit.control.bean.item.MedicalSecurity;
import com.melsarix.social.project.create.step3.credit.control.bean.item.MedicalSecurityV2;
import com.melsarix.social.project.create.step3.credit.control.bean.item.ValueRange;
import com.melsarix.social.util.CollectionUtil;

import java.util.List;

public class PropertyServerInfo extends BaseBean {

    @SerializedName("property_plus")
    public PropertyPlus property_plus;/*项目属性增强，后台数据*/
    @SerializedName("property_plus_template")
    public PropertyTemplates property_plus_template;/*项目属性增强*/

    @SerializedName("target_amount")
    public long target_amount;/*目标金额*/

    @SerializedName("version")
    public int version;/*版本*/
    @SerializedName("status")
    public int status;/*状态，0完成强制，1勾选资产必填，2勾选后完成*/
    @SerializedName("dialog_switch")
    public boolean dialog_switch;/*强制提示气泡*/

    /**
     * Usable only when target_amount is positive and all five templates are non-empty. For
     * example, a target_amount of 0 or an empty carTemplate returns false, even if every other
     * field is filled.
     */
    public static boolean isPropertyServerInfoValid(PropertyServerInfo serverInfo) {
        if (serverInfo == null) {
            return false;
        }
        if (serverInfo.target_amount <= 0) {
            return false;
        }
        PropertyTemplates templates = serverInfo.property_plus_template;
        if (templates == null) {
            return false;
        }
        if (CollectionUtil.isNullOrEmpty(templates.incomeTemplate)) {
            return false;
        }
        if (CollectionUtil.isNullOrEmpty(templates.houseTemplate)) {
            return false;
        }
        if (CollectionUtil.isNullOrEmpty(templates.carTemplate)) {
            return false;
        }
        if (CollectionUtil.isNullOrEmpty(templates.overdraftTemplate)) {
            return false;
        }
        if (CollectionUtil.isNullOrEmpty(templates.financialTemplate)) {
            return false;
        }
        return true;
    }

    /**
     * Returns true as soon as any of the five family property items exists with privateStatus set.
     * Missing items are skipped, and false is returned when property_plus or family_property is
     * null.
     */
    public boolean hasNonPublicInformation() {
        if (property_plus != null) {
            FamilyProperty familyProperty = property_plus.family_property;
            if (familyProperty != null) {
                if (familyProperty.income != null && familyProperty.income.privateStatus) {
                    return true;
                }
                if (familyProperty.house != null && familyProperty.house.privateStatus) {
                    return true;
                }
                if (familyProperty.car != null && familyProperty.car.privateStatus) {
                    return true;
                }
                if (familyProperty.overdraft != null && familyProperty.overdraft.privateStatus) {
                    return true;
                }
                if (familyProperty.financial != null && familyProperty.financial.privateStatus) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Traced by version: version 0 is always finished; version 1 needs status at least 2; version
     * 2 or higher needs status at least 3. So version 2 with status 2 is not finished, and a
     * negative version never is.
     */
    public boolean isPropertyFinish() {
        if (version == 0 || (version == 1 && status >= 2) || (version >= 2 && status >= 3)) {
            return true;
        }
        return false;
    }

    /**
     * Required only when version is at least 1 and status is below 2. For example, version 1 with
     * status 1 is required and not finished, while version 0 is neither required nor unfinished.
     */
    public boolean isPropertyMust() {
        if (version < 1) {
            return false;
        }
        if (status < 2) {
            return true;
        }
        return false;
    }

    public static class PropertyPlus extends BaseBean {
        @SerializedName("extra")
        public ExtraBean extra;
        @SerializedName("family_property")
        public FamilyProperty family_property;

        public MedicalSecurity medicalSecurityV1;
        public MedicalSecurityV2 medicalSecurityV2;
    }

    /**
     * This non-static inner class holds the five template lists that isPropertyServerInfoValid
     * requires to be non-empty.
     */
    public class PropertyTemplates {
        @SerializedName("income_template")
        public List<ValueRange> incomeTemplate;
        @SerializedName("house_template")
        public List<ValueRange> houseTemplate;
        @SerializedName("car_template")
        public List<ValueRange> carTemplate;
        @SerializedName("overdraft_template")
        public List<ValueRange> overdraftTemplate;
        @SerializedName("financial_template")
        public List<ValueRange> financialTemplate;
    }
}
