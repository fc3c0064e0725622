/*
 * Wraps a UserInfoBean under the JSON key attr.
 */
package com.melsarix.social.bean.account.user;

import com.melsarix.social.bean.BaseBean;

public class UserInfoResultBean extends BaseBean {

    public UserInfoBean attr;
}
