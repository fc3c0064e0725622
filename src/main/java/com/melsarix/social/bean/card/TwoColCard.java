/*
 * Two-text card with four padding values. Constructors either take the paddings explicitly or fill
 * all four with DEFAULT_PADDING.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.ui.Application;
import com.melsarix.social.util.DisplayUtils;

public class TwoColCard extends BaseCard {
    /**
     * Computed once, when the class is initialised, as 14dp converted through the application
     * context. That context must therefore exist before this class is first used.
     */
    private static final  int DEFAULT_PADDING  = DisplayUtils.dp2px(Application.getAppContext() , 14);
    public String title;
    public String des;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    /**
     * Stores the four paddings exactly as given, in the order left, top, right, bottom.
     */
    public TwoColCard(String title, String des, int pl,int pt,int pr,int pb) {
        this.title = title;
        this.des = des;
        this.paddingLeft = pl;
        this.paddingTop = pt;
        this.paddingRight = pr;
        this.paddingBottom = pb;
    }
    public TwoColCard(String title, String des) {
        this.title = title;
        this.des = des;
        this.paddingLeft = DEFAULT_PADDING;
        this.paddingTop = DEFAULT_PADDING;
        this.paddingRight = DEFAULT_PADDING;
        this.paddingBottom = DEFAULT_PADDING;
    }
    public TwoColCard(String title, String des, String uri) {
        this.title = title;
        this.des = des;
        this.uri = uri;
        this.paddingLeft = DEFAULT_PADDING;
        this.paddingTop = DEFAULT_PADDING;
        this.paddingRight = DEFAULT_PADDING;
        this.paddingBottom = DEFAULT_PADDING;
    }
    /**
     * Leaves all paddings at 0 rather than DEFAULT_PADDING, and the texts null.
     */
    public TwoColCard() {
    }
}
