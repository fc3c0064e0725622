/*
 * Plain text card whose behaviour is chosen by an integer id stored in the inherited cardId.
 */
package com.melsarix.social.bean.card;

/**
 * 普通TxetView布局
 */
public class TextCard extends BaseCard {
    /**
     * Values meant for the constructor's id argument: 1 to 8, plus 1000 and 1001.
     */
    public static final int ID_GO_PROJECT_DETAIL = 1;

    public static final int ID_GO_PROJECT_VERIFY = 2;
    public static final int ID_GO_PROJECT_ORDER = 3;
    public static final int ID_GO_COMPLETION_MEANS = 4;
    public static final int ID_GO_VIEW_TO_LEKUMIA_DETAIL = 5;
    public static final int ID_GO_VIEW_TO_DETAIL = 6;

    public static final int ID_GO_NEXT_ADD_INSURANCE_ORDERS = 7;

    public static final int ID_CUSTOM_SERVIE = 8;

    public static final int ID_GO_VIEW_TO_DETAIL_HFES = 1000;

    public static final int ID_GO_NEXT_ADD_INSURANCE_ORDERS_HFES = 1001;


    public String text;


    /**
     * The id goes into the inherited cardId and the uri into the inherited uri field.
     */
    public TextCard(int id, String text, String uri) {
        this.text = text;
        this.cardId = id;
        this.uri = uri;
    }
}
