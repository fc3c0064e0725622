/*
 * Frequently used function card, filled from a UserCenterLinearAndGridBean; UserCenterGridItemCard
 * builds on it.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.userCenter.bean.UserCenterEvent;
import com.melsarix.social.userCenter.bean.UserCenterLinearAndGridBean;

/**
 * 个人中心常用功能卡片
 */
public class UserSquareCard extends BaseCard {
    public String iconUrl;
    public String title;
    public boolean displayRedDot;
    public
    UserCenterEvent showEvent;
    public
    UserCenterEvent clickEvent;

    public UserSquareCard() {
    }

    /**
     * hintStatus becomes displayRedDot and url goes into the inherited uri; item must not be null.
     */
    public UserSquareCard(UserCenterLinearAndGridBean item) {
        this.iconUrl = item.icon;
        this.title = item.title;
        this.displayRedDot = item.hintStatus;
        this.uri = item.url;
        this.showEvent = item.show_event;
        this.clickEvent = item.click_event;
    }

}
