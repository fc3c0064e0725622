/*
 * Single-flag response telling whether insurance is open; the flag is false unless set.
 */
package com.melsarix.social.bean.insurance;

import com.melsarix.social.bean.BaseBean;

public class InsurancesStateBean extends BaseBean {

    public boolean open;
}
