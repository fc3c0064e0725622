/*
 * Holds the single url string that a coupon dialog response carries.
 */
package com.melsarix.social.util.prompt;

import com.melsarix.social.bean.BaseBean;

public class CouponDialogBean extends BaseBean {
    public String url;
}
