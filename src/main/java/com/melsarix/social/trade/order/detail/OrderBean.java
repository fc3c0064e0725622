/*
 * Holds one order's detail response as public fields that Gson fills: the trade record, coupon,
 * insurance, logistics, refund state, goods list, buyer, project and after-sales contacts. The
 * five annotated fields map snake_case JSON keys, and the rest take their key from the field name.
 * It has no logic, so callers read the fields directly and must handle any that the payload leaves
 * out, which keep their Java defaults.
 */
package com.melsarix.social.trade.order.detail;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.coupon.CouponBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.project.template.ProjectDetailBean;
import com.melsarix.social.trade.common.bean.CouponActivity;
import com.melsarix.social.trade.common.bean.GoodsBean;
import com.melsarix.social.trade.common.bean.InsuranceBean;
import com.melsarix.social.trade.common.bean.TradeBean;
import com.melsarix.social.trade.order.deliver.LogisticBean;
import com.melsarix.social.trade.refund.progress.RefundGetBean;

import java.util.List;

public class OrderBean extends BaseBean {
    public TradeBean order;
    public CouponBean coupon;
    public boolean complain;
    public InsuranceBean insurance;
    public LogisticBean logistic;
    public RefundGetBean refund;
    public List<GoodsBean> goods;
    @SerializedName("coupon_activity") public CouponActivity couponActivity;
    @SerializedName("together_uuid")
    public String togetherUuid;
    public UserBean user;
    @SerializedName("order_complaint")
    public boolean orderComplaint;
    @SerializedName("food_insurance")
    public boolean foodInsurance;
    @SerializedName("after_sales_phone")
    public String afterSalesPhone;
    @SerializedName("customer_service")
    public String customerService;
    public ProjectDetailBean project;
}
