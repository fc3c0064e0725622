/*
 * Immutable holder of a single exist flag, set once in the constructor.
 */
package com.melsarix.social.trade.common.bean;

import com.melsarix.social.bean.BaseBean;

public class InsuranceEnableBean extends BaseBean{

    public final boolean exist;

    public InsuranceEnableBean(boolean exist) {
        this.exist = exist;
    }
}
