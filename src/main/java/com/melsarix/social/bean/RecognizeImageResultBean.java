/*
 * Holds a count and a nested card object. Its toString embeds the card's own toString, or null
 * when there is no card.
 */
package com.melsarix.social.bean;

public class RecognizeImageResultBean extends BaseBean {

    /**
     * count : 1
     * card : {"entity":"深圳市","number":"232323232323232323","card_type":"main"}
     */

    public int count;
    public RecognizeImageResultCardBean card;

    @Override
    public String toString() {
        return "RecognizeImageResultBean{" +
                "count=" + count +
                ", card=" + card +
                '}';
    }
}
