/*
 * Carries a state value and its accompanying text as two public strings on top of BaseBean.
 */
package com.melsarix.social.insurance.watson;

import com.melsarix.social.bean.BaseBean;

public class WatsonApplicationsStateBean extends BaseBean {

    public String state;
    public String text;
}
