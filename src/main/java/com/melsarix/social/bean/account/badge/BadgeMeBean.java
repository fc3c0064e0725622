/*
 * Wraps a Gson-parsed list of BadgeBean entries found under the JSON key option.
 */
package com.melsarix.social.bean.account.badge;

import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class BadgeMeBean extends BaseBean {


    public List<BadgeBean> option;


}
