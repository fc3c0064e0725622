/*
 * Project-level food insurance status: open and display flags, an email, an amount, and an int
 * validation state. Gson reads these from snake_case keys.
 */
package com.melsarix.social.foodInsurance.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectFoodInsuranceStatusBean extends BaseBean {
    @SerializedName("is_open")
    public boolean isOpen;
    @SerializedName("is_display")
    public boolean isDisplay;
    public String email;
    public String amount;
    @SerializedName("validate_state")
    public int validateState;
}
