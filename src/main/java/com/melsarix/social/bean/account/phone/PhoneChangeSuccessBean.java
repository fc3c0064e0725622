/*
 * Holds only the phone number, as a single JSON field.
 */
package com.melsarix.social.bean.account.phone;

import com.melsarix.social.bean.BaseBean;

public class PhoneChangeSuccessBean extends BaseBean{

    public String phone;
}
