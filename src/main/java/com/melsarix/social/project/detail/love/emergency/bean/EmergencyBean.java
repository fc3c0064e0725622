/*
 * A Gson-mapped emergency-payment application holding the patient, admission, bank account,
 * amount, description and hospital location. SerializedName maps snake_case JSON keys onto the
 * camelCase fields; unannotated fields match by their own name.
 */
package com.melsarix.social.project.detail.love.emergency.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class EmergencyBean extends BaseBean {

    public String department;
    @SerializedName("patient_name")
    public String patientName;
    @SerializedName("bank_card_number")
    public String bankCardNumber;
    @SerializedName("admission_number")
    public String admissionNumber;
    @SerializedName("bed_number")
    public String bedNumber;
    @SerializedName("bank_holder")
    public String bankHolder;
    @SerializedName("bank_of_deposit")
    public String bankOfDeposit;
    public String describe;
    public String amount;
    @SerializedName("hospital_name")
    public String hospitalName;

    /**
     * The location and hospital ids are strings here, while the activity keeps the region ids as
     * ints.
     */
    @SerializedName("province_id")
    public String provinceId;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("hospital_id")
    public String hospitalId;

}
