/*
 * Holds one insured person's details, serialized by Gson under names such as idcard and age_scope.
 * The constructor turns a relation label into its two-digit role code.
 */
package com.melsarix.social.insurance.hfes.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 【泓福e生】保险人信息
 */
public class HongFuEShengUserBean extends BaseBean {
    public static String B0 = "00";
    public static String B3 = "03";
    public static String B1 = "01";
    public static String B2 = "02";
    public static String A97 = "97";

    public String name;
    @SerializedName("idcard")
    public String idCard;
    /**
     * 本人：00
     * 配偶：01
     * 父母：02
     * 子女：03
     **/
    public String role;
    /**
     * 泓福e生
     */
    @SerializedName("social_security")
    public String socialSecurity;//社保
    /**
     * 泓福e生
     */
    @SerializedName("age_scope")
    public String ageScope;//年龄
    /**
     * 保额
     */
    @SerializedName("limit_amount")
    public String limitAmount;
    public String fee;
    public String email;
    public String phone;

    public HongFuEShengUserBean(String role) {
        this.role = changeParams(role);
    }

    /**
     * 对值做一下转换
     */
    private String changeParams(String str) {

        String role = "";
        // Maps the four relation labels to 00 through 03, for example "配偶" becomes "01", and
        // passes "97" through as A97. Any other input yields an empty string, and a null argument
        // makes the String switch throw NullPointerException.
        switch (str) {
            case "本人":
                role = B0;
                break;
            case "配偶":
                role = B1;
                break;
            case "父母":
                role = B2;
                break;
            case "子女":
                role = B3;
                break;
            case "97":
                role = A97;
        }
        return role;
    }
}
