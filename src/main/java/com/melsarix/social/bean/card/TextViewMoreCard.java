/*
 * Card built from a uri only; mIconRes and mText stay 0 and null until set directly.
 */
package com.melsarix.social.bean.card;

public class TextViewMoreCard extends BaseCard {


    public int mIconRes;
    public String mText;

    public TextViewMoreCard(String uri) {
        super();
        this.uri = uri;
    }
}
