/*
 * Order submission body: an address id, one of the PAYMENT_ codes below, comment text, a coupon
 * value and a list of info items whose element type the caller chooses.
 */
package com.melsarix.social.bean.pay;

import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class PaySocialPostBeanGo<T> extends BaseBean {

    public static final int PAYMENT_ALIPAY = 3;                 // 支付宝
    public static final int PAYMENT_WEIXIN = 36;                // 微信
    public static final int PAYMENT_CROSS = 20;             // 跨境
    public static final int PAYMENT_LEUKEMIA = 17;              // 白血病
    public static final int PAYMENT_AN_LIAN = 21;
    public static final int PAYMENT_HONG_FU_E_SHENG = 25;

    public int address; // 快递地址
    public int payment; // 支付方式
    public String comments; // 评论
    public long coupon;

    public List<T> info;
}
