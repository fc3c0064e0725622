/*
 * Icon-and-text card with a red flag and a target uri.
 */
package com.melsarix.social.bean.card;

import android.net.Uri;

public class TwoRawCard extends BaseCard {
    public int iconResId;
    public String des;
    public boolean isRed;
    /**
     * This android.net.Uri field hides the inherited uri field, which holds a String; the
     * constructor fills only this one.
     */
    public Uri uri;

    public TwoRawCard(int iconResId,String des, boolean isRed, Uri uri) {
        this.iconResId = iconResId;
        this.des = des;
        this.isRed = isRed;
        this.uri = uri;
    }

    public TwoRawCard() {
    }


}
