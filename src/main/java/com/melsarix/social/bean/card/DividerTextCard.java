/*
 * Divider band that shows text, with opaque ARGB defaults for its background and text color.
 */
package com.melsarix.social.bean.card;

public class DividerTextCard extends BaseCard {
    public int height;
    public int marginLeft;
    public int marginRight;
    public int backColor = 0xfff5f6f7;
    public int textColor = 0xff999999;
    public String content;
    public int textSize;

    public DividerTextCard() {
    }

    /**
     * Keeps the default colors and leaves margins and textSize at 0; only the seven-argument form
     * overrides them.
     */
    public DividerTextCard(int height, String content) {
        this.height = height;
        this.content = content;
    }

    public DividerTextCard(int height, int marginLeft, int marginRight, int backColor, int textColor, String content, int textSize) {
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.backColor = backColor;
        this.textColor = textColor;
        this.content = content;
        this.textSize = textSize;
    }
}
