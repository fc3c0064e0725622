/*
 * Insured-person card that copies name, age, phone and card number from an ApplicantCard; the
 * constructor does not fill amount, so it stays null until assigned.
 */
package com.melsarix.social.bean.card;

/**
 * 投保人信息
 */
public class LeukemiaAssuredCard extends BaseCard {
    public String name;
    public String age;
    public String phone;
    public String cardNo;
    public String amount;

    public LeukemiaAssuredCard(ApplicantCard applicantCard) {
        this.name = applicantCard.name;
        this.age = applicantCard.age;
        this.phone = applicantCard.phone;
        this.cardNo = applicantCard.cardNo;
    }
}
