/*
 * Two-line icon row holding an icon, title, subtitle, image and link, filled from explicit values
 * or copied from a UserCenterItemBean.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.userCenter.bean.UserCenterItemBean;

/**
 * 通用的两行文字关联的图标项
 */
public class IconTwoRowCard extends BaseCard {
    public String icon;
    public String title;
    public String subtitle;
    public String image;
    public String amount;


    public IconTwoRowCard(String icon, String title, String subtitle, String uri, String image) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.uri = uri;
        this.image = image;
    }

    public IconTwoRowCard() {
    }

    /**
     * Only this constructor sets amount, which stays null otherwise; the bean's url becomes the
     * card's uri.
     */
    public IconTwoRowCard(UserCenterItemBean data) {
        this.icon = data.icon;
        this.title = data.title;
        this.subtitle = data.subtitle;
        this.image = data.image;
        this.uri = data.url;
        this.amount = data.amount;
    }
}
