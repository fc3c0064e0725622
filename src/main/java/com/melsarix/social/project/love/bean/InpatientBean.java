/*
 * Holds an inpatient's admission number, bed, floor, phone and department for Gson. The snake_case
 * keys map through SerializedName, while department uses its field name.
 */
package com.melsarix.social.project.love.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class InpatientBean extends BaseBean {
    @SerializedName("admission_number")
    public String admissionNumber;
    @SerializedName("bed_number")
    public String bedNumber;
    @SerializedName("floor_num")
    public String floorNum;
    @SerializedName("tel")
    public String tel;
    public String department;
}
