/*
 * Food insurance status for an order: an open flag, amount, fee, and a state time, description and
 * code. Gson maps these from snake_case JSON keys, and all except the flag are strings.
 */
package com.melsarix.social.foodInsurance.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class OrderFoodInsuranceStatusBean extends BaseBean {
    @SerializedName("is_open")
    public boolean isOpen;
    public String amount;
    public String fee;
    @SerializedName("state_time")
    public String stateTime;
    @SerializedName("state_desc")
    public String stateDesc;
    @SerializedName("state_code")
    public String stateCode;
}
