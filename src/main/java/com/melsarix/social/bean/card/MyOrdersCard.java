/*
 * Order entry with left and right icon resources, a title, a description, an android.net.Uri link
 * and a list of two-row cards.
 */
package com.melsarix.social.bean.card;

import android.net.Uri;

import java.util.List;

/**
 * 我的订单
 */
@Deprecated
public class MyOrdersCard extends BaseCard {
    public int leftIconRes;
    public int rightIconRes;
    public String title;
    public String des;
    /**
     * Declared here as a Uri, so inside this class it hides the uri field inherited from BaseCard.
     */
    public Uri uri;

    /**
     * Neither constructor sets this list, so it is null until assigned.
     */
    public List<TwoRawCard> twoRawCards;

    public MyOrdersCard(int leftIconRes, int rightIconRes, String title, String des, Uri uri) {
        this.leftIconRes = leftIconRes;
        this.rightIconRes = rightIconRes;
        this.title = title;
        this.des = des;
        this.uri = uri;
    }

    public MyOrdersCard() {
    }
}
