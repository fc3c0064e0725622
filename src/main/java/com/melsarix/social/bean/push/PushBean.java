/*
 * Carries a single policy string for push handling.
 */
package com.melsarix.social.bean.push;

import com.melsarix.social.bean.BaseBean;

public class PushBean extends BaseBean {

    public String policy;
}
