/*
 * Holds one insured person's details for Gson serialization, mapping JSON keys to snake_case where
 * they differ. The constructor turns a Chinese relation label into the role code sent in the
 * payload, using the static code constants.
 */
package com.melsarix.social.insurance.an_lian.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class AnLianUserBean extends BaseBean {

    public static String A97 = "97";
    public static String B0 = "01";  //本人
    public static String B2 = "02";  //父母
    public static String B3 = "03";  //子女
    public static String B1 = "04";  //配偶

    public String phone;
    public String email;
    public String fee;
    public String name;
    @SerializedName("age_scope")
    public String ageScope;
    @SerializedName("social_security")
    public String socialSecurity;
    @SerializedName("idcard")
    public String idCard;
    @SerializedName("limit_amount")
    public String limitAmount;
    public String role;
    public ProfessionBean profession;

    public AnLianUserBean(String relation) {
        this.role = changeParams(relation);
    }

    /**
     * Maps the labels for self, parents, children and spouse to 01, 02, 03 and 04, and passes 97
     * through unchanged. Any other label leaves role as the empty string. A null relation throws a
     * NullPointerException at the switch.
     */
    private String changeParams(String relation) {
        String rel = "";
        switch (relation) {
            case "本人":
                rel = B0;
                break;
            case "父母":
                rel = B2;
                break;
            case "子女":
                rel = B3;
                break;
            case "配偶":
                rel = B1;
                break;
            case "97":
                rel = A97;
                break;
        }
        return rel;
    }

}
