/*
 * Holds two strings that Gson maps under the snake_case keys patient_certificate and
 * patient_certificate_type; both stay null unless set.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

public class MedicalCostsStatePost extends BaseBean {

    /**
     * patient_certificate : 1
     * patient_certificate_type : 复印件
     */
    @SerializedName("patient_certificate") public String patientCertificate;
    @SerializedName("patient_certificate_type") public String patientCertificateType;
}
