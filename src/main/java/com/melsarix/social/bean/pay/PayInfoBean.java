/*
 * Describes one payment item. The constants name the payment types and attribute keys, and the
 * nested Builder gathers values through chained setters before build() copies them into a new
 * PayInfoBean. Attributes are collected as a JSONObject in the builder, but the bean stores them
 * as JSON text, so it holds only strings and ints.
 */
package com.melsarix.social.bean.pay;

import com.melsarix.social.bean.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

public class PayInfoBean extends BaseBean {

    public static final String KEY_ATTRIBUTE_PUSH = "push";
    public static final String KEY_ATTRIBUTE_EMAIL = "email";
    public static final String TYPE_AN_LIAN_ZHEN_AI = "an_lian_zhen_ai_medical";
    public static final String TYPE_HONG_FU_E_SHENG = "huatai_hongfu_e_sheng";
    public static final String TYPE_LEUKEMIA = "baixuebing"; //白血病类型
    public static final String TYPE_NORMAL = "normal"; //正常的支付类型
    public static final String TYPE_INSURANCE = "insurance"; //保险类型
    public static final String TYPE_LOVE_BROADCAST = "love_broadcast"; //爱心弹幕
    public static final String TYPE_TOGETHER = "together"; //一块筹
    public static final String TYPE_LOAN = "loan"; //贷款类型

    public String type;
    public String identify;
    public int id;
    public int money;
    public int quantity;
    public int anonymous;
    public String attribute;// json string

    public PayInfoBean(Builder builder) {
        type = builder.type;
        identify = builder.identify;
        id = builder.id;
        money = builder.money;
        quantity = builder.quantity;
        anonymous = builder.anonymous;
        // Stays null when putAttribute was never called. After putAttribute("push", 1), for
        // example, it becomes the text {"push":1}.
        if (builder.attribute != null) {
            attribute = builder.attribute.toString();
        }
    }

    /**
     * Leaves every field at its default: null strings and zero ints.
     */
    public PayInfoBean() {
    }

    public static class Builder {
        public String type;
        public String identify;
        public int id;
        public int money;
        public int quantity;
        public int anonymous;
        public JSONObject attribute;

        public Builder setIdentify(String identify) {
            this.identify = identify;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setMoney(int money) {
            this.money = money;
            return this;
        }

        public Builder setQuantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder setAnonymous(int anonymous) {
            this.anonymous = anonymous;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder putAttribute(String key, Object value) {
            // The JSONObject is created on first use, so a builder with no attributes passes null
            // through to the bean.
            if (attribute == null) {
                attribute = new JSONObject();
            }

            try {
                // putOpt skips the entry when the key or the value is null. A JSONException, such
                // as for a NaN or infinite number, is only printed, and the builder is still
                // returned without that key.
                attribute.putOpt(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * Unset ints reach the bean as 0 and unset strings as null. The same builder can be built
         * again after further changes.
         */
        public PayInfoBean build() {
            return new PayInfoBean(this);
        }
    }

}
