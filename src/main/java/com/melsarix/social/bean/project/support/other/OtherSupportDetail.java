/*
 * Holds a coupon's state flags, its code, minimum and discount amounts as ints, and the related
 * CouponBean; no logic.
 */
package com.melsarix.social.bean.project.support.other;

import com.melsarix.social.bean.account.coupon.CouponBean;

public class OtherSupportDetail {
    public boolean expired;
    public boolean enabled;
    public boolean used;
    public String couponCode;
    public int minAmount;
    public int discountAmount;
    public CouponBean coupon;
}
