/*
 * Groups an integer amount with patient name, disease and phone strings; Gson maps patientName
 * from patient_name and the other fields by their own names.
 */
package com.melsarix.social.bean.version;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class NewVersionInfoPostBean extends BaseBean {
     public int amount;
     @SerializedName("patient_name")
     public String patientName;
     public String disease;
     public String phone;
}
