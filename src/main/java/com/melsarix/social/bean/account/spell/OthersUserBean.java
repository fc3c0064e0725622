/*
 * Wraps a single UserBean under the JSON key user.
 */
package com.melsarix.social.bean.account.spell;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;

public class OthersUserBean extends BaseBean{

    public UserBean user;
}
