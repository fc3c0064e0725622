/*
 * Policy summary card holding dates, fee, icon, type, name, insured names, order number, redirect
 * and state. It is filled either through the ten-argument public constructor or from a Builder
 * through the private constructor.
 */
package com.melsarix.social.bean.card;

import java.util.List;

public class MyInsuranceMainPolicyCard extends BaseCard {
    public String begin;
    public String end;
    public String fee;
    public String icon;
    public String insuranceType;
    public String insuranceName;
    /**
     * Stores the list reference it is given, so later changes to that list show through the card.
     */
    public List<String> name;
    public String orderNo;
    public String redirect;
    public String state;

    public MyInsuranceMainPolicyCard(String begin, String end, String fee, String icon, String insuranceType, String insuranceName, List<String> name, String orderNo, String redirect, String state) {
        this.begin = begin;
        this.end = end;
        this.fee = fee;
        this.icon = icon;
        this.insuranceType = insuranceType;
        this.insuranceName = insuranceName;
        this.name = name;
        this.orderNo = orderNo;
        this.redirect = redirect;
        this.state = state;
    }


    /**
     * Unlike the public constructor, this one also copies sort, uri and cardId from the builder;
     * the outer class can read the builder's private fields because the builder is nested inside
     * it.
     */
    private MyInsuranceMainPolicyCard(Builder builder) {
        begin = builder.begin;
        end = builder.end;
        fee = builder.fee;
        icon = builder.icon;
        insuranceType = builder.insuranceType;
        insuranceName = builder.insuranceName;
        name = builder.name;
        orderNo = builder.orderNo;
        redirect = builder.redirect;
        state = builder.state;
        sort = builder.sort;
        uri = builder.uri;
        cardId = builder.cardId;
    }


    /**
     * Holds the same fields as the card plus sort, uri and cardId; sort and cardId default to 0
     * and the rest to null.
     */
    public static final class Builder {
        private String begin;
        private String end;
        private String fee;
        private String icon;
        private String insuranceType;
        private String insuranceName;
        private List<String> name;
        private String orderNo;
        private String redirect;
        private String state;
        private int sort;
        private String uri;
        private int cardId;

        public Builder() {
        }
    }
}
