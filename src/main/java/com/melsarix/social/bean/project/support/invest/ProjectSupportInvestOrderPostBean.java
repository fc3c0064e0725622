/*
 * Order request for an investment with address, payment type and invest ids, a decimal amount and
 * a quantity, using snake_case keys for the multi-word names.
 */
package com.melsarix.social.bean.project.support.invest;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectSupportInvestOrderPostBean extends BaseBean{
    @SerializedName("address_id")
    public int addressId;
    @SerializedName("payment_type")
    public int paymentType;
    @SerializedName("invest_id")
    public int investId;
    public double amount;
    public int quantity;
}
