/*
 * Title block for a pop-up with a title, a subtitle and a title color.
 */
package com.melsarix.social.bean.card;

import android.os.Parcel;

public class PopTextTitleCard extends BaseCard {
    public String title;
    public String subTitle;
    public int titleColor;

    public PopTextTitleCard(String title, String subTitle, int titleColor) {
        this.title = title;
        this.subTitle = subTitle;
        this.titleColor = titleColor;
    }

    /**
     * super(in) restores the base fields from the Parcel, while title, subtitle and color come
     * from the arguments rather than from the Parcel.
     */
    public PopTextTitleCard(Parcel in, String title, String subTitle, int titleColor) {
        super(in);
        this.title = title;
        this.subTitle = subTitle;
        this.titleColor = titleColor;
    }
}
