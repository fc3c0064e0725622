/*
 * Card carrying one tag string, which starts as the literal "tag".
 */
package com.melsarix.social.bean.card;

public class TagHeaderCard extends BaseCard {
    public String tag = "tag";


}
