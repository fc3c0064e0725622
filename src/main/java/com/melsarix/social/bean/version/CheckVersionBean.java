/*
 * Holds one boolean flag that Gson fills from the is_zyhl key of a JSON response.
 */
package com.melsarix.social.bean.version;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class CheckVersionBean extends BaseBean {
    @SerializedName("is_zyhl")
    public boolean isZyhl;
}
