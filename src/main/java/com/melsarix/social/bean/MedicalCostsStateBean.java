/*
 * Gson maps JSON key medical_cost_must to this boolean, which stays false when the key is absent.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

public class MedicalCostsStateBean extends BaseBean {

    @SerializedName("medical_cost_must") public boolean medicalCostMust;
}
