/*
 * Wraps a BadgeMeBean under the JSON key me.
 */
package com.melsarix.social.bean.account.user;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.badge.BadgeMeBean;

public class UserBadgeBean extends BaseBean {

    public BadgeMeBean me;
}
