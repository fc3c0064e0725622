/*
 * Wraps a personalization bean with the id of the page it belongs to.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.userCenter.bean.UserCenterPersonalizationBean;

public class UserNewPersonalizationCard extends BaseCard {

    public UserCenterPersonalizationBean personalizationBean;
    public int pageId;


    public UserNewPersonalizationCard(UserCenterPersonalizationBean personalizationBean, int pageId) {
        this.personalizationBean = personalizationBean;
        this.pageId = pageId;
    }
}
