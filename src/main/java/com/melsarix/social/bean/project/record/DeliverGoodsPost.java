/*
 * Request body for a shipment with code, company and a need_shipping flag.
 */
package com.melsarix.social.bean.project.record;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 传输参数的bean
 */

public class DeliverGoodsPost extends BaseBean {

    public String code;
    public String company;
    @SerializedName("need_shipping")
    public boolean needShipping;

}
