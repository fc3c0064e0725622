/*
 * Holds one insured person's details as strings: role, identity, contact, relation, profession,
 * price and security fields. A single constructor sets all of them at once.
 */
package com.melsarix.social.bean.card;

import com.google.gson.annotations.SerializedName;

/**
 * 保险人员包含的信息
 */
public class InsurancePersonCard extends BaseCard {
    public String role;
    public String name;
    public String ageGroup;
    public String phoneNumber;
    public String IDCard;
    public String email;
    public String relastion;
    public String profession;
    public String price;
    public String security;
    /**
     * Gson reads and writes this field under the JSON key is_social_security rather than under its
     * Java name.
     */
    @SerializedName("is_social_security")
    public String isSocialSecurity;

    /**
     * Takes every field in declaration order; no value is checked or converted.
     */
    public InsurancePersonCard(String role, String name, String ageGroup, String phoneNumber, String IDCard, String email, String relastion, String profession, String price, String security, String isSocialSecurity) {
        this.role = role;
        this.name = name;
        this.ageGroup = ageGroup;
        this.phoneNumber = phoneNumber;
        this.IDCard = IDCard;
        this.email = email;
        this.relastion = relastion;
        this.profession = profession;
        this.price = price;
        this.security = security;
        this.isSocialSecurity = isSocialSecurity;

    }
}
