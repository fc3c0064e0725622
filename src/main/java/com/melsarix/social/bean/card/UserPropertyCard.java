/*
 * Top-menu property card filled from a UserCenterMenuTopBean.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.userCenter.bean.UserCenterMenuTopBean;

public class UserPropertyCard extends BaseCard {
    public String iconUrl;
    public String title;
    public String text;
    public boolean displayRedDot;

    /**
     * The bean's url becomes the inherited uri; displayRedDot is not set here and stays false.
     */
    public UserPropertyCard(UserCenterMenuTopBean userCenterMenuItem) {
        this.iconUrl = userCenterMenuItem.icon;
        this.title = userCenterMenuItem.title;
        this.uri = userCenterMenuItem.url;
        this.text = userCenterMenuItem.text;
    }
}
