/*
 * A Gson-mapped result carrying only an amount, held as a string.
 */
package com.melsarix.social.project.detail.love.emergency.bean;

import com.melsarix.social.bean.BaseBean;

public class EmergencyResultBean extends BaseBean {
    public String amount;
}
