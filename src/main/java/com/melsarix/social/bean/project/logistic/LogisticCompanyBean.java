/*
 * Describes a logistics company as a key paired with a display name.
 */
package com.melsarix.social.bean.project.logistic;

import com.melsarix.social.bean.BaseBean;

/**
 * 物流公司
 */

public class LogisticCompanyBean extends BaseBean {

    public String key;

    /**
     * 公司
     */
    public String name;

}
