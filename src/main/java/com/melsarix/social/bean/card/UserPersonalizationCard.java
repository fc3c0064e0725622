/*
 * Bundles a user id, a list or grid bean, a personalization bean and a page id; the constructor
 * stores the given references without copying them.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.userCenter.bean.UserCenterLinearAndGridBean;
import com.melsarix.social.userCenter.bean.UserCenterPersonalizationBean;

public class UserPersonalizationCard extends BaseCard {
    public String userId;
    public UserCenterLinearAndGridBean linearAndGridBean;
    public UserCenterPersonalizationBean personalizationBean;
    public int pageId;

    public UserPersonalizationCard(String userId, UserCenterLinearAndGridBean linearAndGridBean, UserCenterPersonalizationBean personalizationBean, int pageId) {
        this.userId = userId;
        this.linearAndGridBean = linearAndGridBean;
        this.personalizationBean = personalizationBean;
        this.pageId = pageId;
    }
}
