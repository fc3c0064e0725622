/*
 * Request body holding one address id, which Gson sends under the "address_id" key.
 */
package com.melsarix.social.trade.order.detail;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class PutOrderAddressRequestBean extends BaseBean
{
    @SerializedName("address_id")
    public String addressId;

}
