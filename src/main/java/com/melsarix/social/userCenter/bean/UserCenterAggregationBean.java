/*
 * Pairs the user center payload with its optional personalization payload so that both travel as
 * one BaseBean.
 */
package com.melsarix.social.userCenter.bean;

import com.melsarix.social.bean.BaseBean;

public class UserCenterAggregationBean extends BaseBean {

    public UserCenterBean userCenterBean;
    public UserCenterPersonalizationBean personalizationBean;

    public UserCenterAggregationBean(){
        super();
    }

    public UserCenterAggregationBean(UserCenterBean userCenterBean, UserCenterPersonalizationBean personalizationBean) {
        this.userCenterBean = userCenterBean;
        this.personalizationBean = personalizationBean;
    }

    /**
     * Leaves personalizationBean null, so readers must check it before use.
     */
    public UserCenterAggregationBean(UserCenterBean userCenterBean) {
        this.userCenterBean = userCenterBean;
    }
}
