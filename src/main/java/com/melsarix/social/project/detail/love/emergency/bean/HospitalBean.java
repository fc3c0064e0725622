/*
 * Holds a patient's hospital stay details (department, bed number and admission number) as
 * strings, with Gson mapping the snake_case keys.
 */
package com.melsarix.social.project.detail.love.emergency.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class HospitalBean extends BaseBean {

    public String department;

    @SerializedName("bed_number")
    public String bedNumber;

    @SerializedName("admission_number")
    public String admissionNumber;
}
