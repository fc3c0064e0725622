/*
 * Running summary of a reward support order: the chosen quantity and how many more can be
 * supported (-1 when there is no limit to show), whether the quantity buttons are enabled, the
 * delivery address when one is needed, and the coupon applied.
 */
package com.melsarix.social.bean.project.support.other;

import com.melsarix.social.bean.account.coupon.CouponBean;

public class SupportSummaryBean {
    public int quantity;
    public int canSupportCount;
    public boolean addEnabled;
    public boolean subEnabled;
    public boolean needAddress;
    public String address;
    public CouponBean coupon;
}
