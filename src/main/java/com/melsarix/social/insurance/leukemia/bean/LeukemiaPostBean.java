/*
 * Converts an ApplicantCard into the form posted to the server, turning the display texts for age
 * band and relation into short numeric codes. The card number is sent under the JSON key
 * id_number.
 */
package com.melsarix.social.insurance.leukemia.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.card.ApplicantCard;

public class LeukemiaPostBean extends BaseBean {
    public String age;

    public String fee;

    public String name;

    @SerializedName("id_number")
    public String cardNO;

    public String phone;

    public String relation;

    public String coverage;

    /**
     * Age is converted first, so an unrecognized age band throws before any other field is set and
     * no object is returned.
     */
    public LeukemiaPostBean(ApplicantCard card) {
        this.age = makeAgeParams(card.age);
        this.name = card.name;
        this.cardNO = card.cardNo;
        this.phone = card.phone;
        this.relation = changeParams(card.relation);
    }

    /**
     * These are public and not final, so changeParams returns whatever they hold at call time.
     */
    public static String A97 = "97";
    public static String B0 = "0";
    public static String B1 = "1";
    public static String B2 = "2";
    public static String B3 = "3";

    /**
     * Maps relation text to a code: 本人 (self) to B0, 配偶 (spouse) to B1, 父母 (parents) to B2, 子女
     * (children) to B3, and the literal "97" to A97. Any other text gives an empty string, and
     * null throws NullPointerException from the string switch. Example: "配偶" gives "1".
     */
    private String changeParams(String relation) {
        String relatedParams = "";
        switch (relation) {
            case "本人":
                relatedParams = B0;
                break;
            case "父母":
                relatedParams = B2;
                break;
            case "配偶":
                relatedParams = B1;
                break;
            case "子女":
                relatedParams = B3;
                break;
            case "97":
                relatedParams = A97;
                break;
        }
        return relatedParams;
    }

    /**
     * Maps the three age-band labels to "0", "1" and "2". Unlike changeParams, any other text
     * throws: "11-60周岁" gives "1", while "70周岁" fails.
     */
    private String makeAgeParams(String age) {
        String agePar = "";
        switch (age) {
            case "30天-10周岁":
                agePar = "0";
                break;
            case "11-60周岁":
                agePar = "1";
                break;
            case "61-70周岁":
                agePar = "2";
                break;
            default:
                throw new RuntimeException("LeukemiaSupportDetailPresenterImpl ：age isn't legal");
        }
        return agePar;
    }
}
