/*
 * Holds a state integer; COMMON_TYPE names the value 0 and TOGETHER_TYPE the value 1.
 */
package com.melsarix.social.bean.project.support;

import com.melsarix.social.bean.BaseBean;

/**
 * 是否为一起筹信息
 */

public class SupportStateBean extends BaseBean {
    public static int COMMON_TYPE = 0;
    public static int TOGETHER_TYPE = 1;

    public int state;
}
