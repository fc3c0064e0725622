/*
 * Response holder carrying a single verification state string.
 */
package com.melsarix.social.insurance.leukemia.bean;

import com.melsarix.social.bean.BaseBean;

public class VerifyStatusBean extends BaseBean {
    public String state;
}
