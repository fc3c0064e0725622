/*
 * Gson-mapped flag read from medical_cost_must; it stays false when that key is absent.
 */
package com.melsarix.social.project.create.step3.people.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class MedicalCostBean extends BaseBean {
    @SerializedName("medical_cost_must")
    public boolean medicalCostMust;
}
