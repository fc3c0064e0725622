/*
 * Immutable wrapper for one text value, which is null when the JSON lacked it.
 */
package com.melsarix.social.bean.trend;

import com.melsarix.social.bean.BaseBean;

/**
 * @描述：朋友圈描述信息
 */
public class TrendDonateBean extends BaseBean {

    public final String text;

    public TrendDonateBean(String text) {
        this.text = text;
    }
}
