/*
 * Two-sided row card with an icon, title and optional styled text on each side plus row styling.
 * The four short constructors all funnel into init, which fills only ids, icons, titles, uri and
 * right text color. The FourColCardData constructor is the one that can also set sizes, left text
 * color, item color, height and the span text lists. Fields that a chosen path does not set stay 0
 * or null.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.bean.SpanTxtBean;

import java.util.List;

/**
 * 4分列显示
 */

public class FourColCard extends BaseCard {
    /**
     * NO_ICON is negative, unlike the 0 that the four-string constructor stores when no icons are
     * given.
     */
    public final static int NO_ICON = -1;
    public final static int ID_CLEAR_CACHE = 1;
    public final static int ID_VERSION = 4;
    public final static int ID_GROUP_DONATE = 5;

    public int leftIconRes;
    public String leftTitle;
    public int rightIconRes;
    public int rightIconSize;
    public String rightTitle;
    public int leftIconSize;
    public int leftTitleSize;
    public String leftTextColor;
    public String rightTextColor;
    public String itemColor;
    public int itemHeight;
    public List<SpanTxtBean> mLeftTxtBean;
    public List<SpanTxtBean> mRightTxtBean;

    /**
     * Uses cardId 0 and an empty rightTextColor.
     */
    public FourColCard(int leftIconRes, int rightIconRes, String leftTitle, String rightTitle, String uri) {
        init(0, leftIconRes, rightIconRes, "", leftTitle, rightTitle, uri);
    }

    /**
     * Shared by the short constructors; leaves both icon sizes, leftTitleSize, leftTextColor,
     * itemColor, itemHeight and both span lists unset.
     */
    private void init(int cardId, int leftIconRes, int rightIconRes, String rightTextColor, String leftTitle, String rightTitle, String uri) {
        this.cardId = cardId;
        this.leftIconRes = leftIconRes;
        this.rightIconRes = rightIconRes;
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
        this.uri = uri;
        this.rightTextColor = rightTextColor;
    }

    public FourColCard(int cardId, int leftIconRes, int rightIconRes, String leftTitle, String rightTitle, String uri) {
        init(cardId, leftIconRes, rightIconRes, "", leftTitle, rightTitle, uri);
    }

    public FourColCard(int cardId, int leftIconRes, int rightIconRes, String rightTextColor, String leftTitle, String rightTitle, String uri) {
        init(cardId, leftIconRes, rightIconRes, rightTextColor, leftTitle, rightTitle, uri);
    }

    /**
     * Passes 0 for cardId and both icon resources, giving a text-only row.
     */
    public FourColCard(String rightTextColor, String leftTitle, String rightTitle, String uri) {
        init(0, 0, 0, rightTextColor, leftTitle, rightTitle, uri);
    }

    /**
     * Copies all fifteen values from the holder; the two span lists are shared by reference, so
     * later changes to them show in the card.
     */
    public FourColCard(FourColCardData data) {
        cardId = data.cardId;
        uri = data.uri;
        leftIconRes = data.leftIconRes;
        leftIconSize = data.leftIconSize;
        rightIconRes = data.rightIconRes;
        rightIconSize = data.rightIconSize;
        leftTitle = data.leftTitle;
        leftTitleSize = data.leftTitleSize;
        leftTextColor = data.leftTextColor;
        rightTitle = data.rightTitle;
        rightTextColor = data.rightTextColor;
        itemColor = data.itemColor;
        itemHeight = data.itemHeight;
        mLeftTxtBean = data.leftTxtBean;
        mRightTxtBean = data.rightTxtBean;
    }

    /**
     * Mutable holder for this constructor, so a caller sets just the fields it needs; leftTxtBean
     * and rightTxtBean land in mLeftTxtBean and mRightTxtBean.
     */
    public static class FourColCardData {
        public int cardId;
        public String uri;
        public int leftIconRes;
        public int rightIconRes;
        public int leftIconSize;
        public int rightIconSize;
        public String leftTitle;
        public int leftTitleSize;
        public String leftTextColor;
        public String rightTitle;
        public String rightTextColor;
        public String itemColor;
        public int itemHeight;
        public List<SpanTxtBean> leftTxtBean;
        public List<SpanTxtBean> rightTxtBean;
    }
}
