/*
 * Text item for a pop-up with a post flag, content, size, color and checked state, all given at
 * construction.
 */
package com.melsarix.social.bean.card;

public class PopTextCard extends BaseCard {
    public String postFlag;
    public String content;
    public int size;
    public int color;
    public boolean isCheck;

    public PopTextCard(String postFlag, String content, int size, int color, boolean isCheck) {
        this.postFlag = postFlag;
        this.content = content;
        this.size = size;
        this.color = color;
        this.isCheck = isCheck;
    }
}
