/*
 * Holds three strings: entity, number and card_type. Its toString prints each one in quotes, so a
 * null field shows as 'null'.
 */
package com.melsarix.social.bean;

public class RecognizeImageResultCardBean extends BaseBean {

    /**
     * entity : 深圳市
     * number : 232323232323232323
     * card_type : main
     */

    public String entity;
    public String number;
    public String card_type;

    @Override
    public String toString() {
        return "RecognizeImageResultCardBean{" +
                "entity='" + entity + '\'' +
                ", number='" + number + '\'' +
                ", card_type='" + card_type + '\'' +
                '}';
    }
}
