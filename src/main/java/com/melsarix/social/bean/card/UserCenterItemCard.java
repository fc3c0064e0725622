/*
 * List item card filled from a UserCenterLinearAndGridBean, including show and click events.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.userCenter.bean.UserCenterEvent;
import com.melsarix.social.userCenter.bean.UserCenterLinearAndGridBean;

public class UserCenterItemCard extends BaseCard {

    public String icon;
    public String title;
    public String description;
    public String redirectIconUrl;
    public String marginBottom;
    public
    UserCenterEvent showEvent;
    public
    UserCenterEvent clickEvent;

    public UserCenterItemCard() {
    }

    /**
     * The bean's value becomes description and its url goes into the inherited uri; item must not
     * be null.
     */
    public UserCenterItemCard(UserCenterLinearAndGridBean item) {
        this.icon = item.icon;
        this.title = item.title;
        this.description = item.value;
        this.uri = item.url;
        this.redirectIconUrl = item.redirectIconUrl;
        this.marginBottom= item.marginBottom;
        this.showEvent = item.show_event;
        this.clickEvent = item.click_event;

    }
}
