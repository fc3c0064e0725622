/*
 * Holds one applicant's identity and contact details as a card; the constructor fills every field
 * plus the inherited uri in one step, storing its state argument into relation.
 */
package com.melsarix.social.bean.card;

public class ApplicantCard extends BaseCard {
    public int leukemiaID;
    public String name;
    public String age;
    public String cardNo;
    public String phone;
    /**
     * 关系
     */
    public String relation;

    public ApplicantCard(int leukemiaID, String name, String age, String cardNo, String phone, String state, String uri) {
        this.leukemiaID = leukemiaID;
        this.name = name;
        this.age = age;
        this.cardNo = cardNo;
        this.phone = phone;
        this.relation = state;
        this.uri = uri;
    }
}
