/*
 * Holds a single nickname string, with no explicit JSON key.
 */
package com.melsarix.social.bean.account.editor;

import com.melsarix.social.bean.BaseBean;

public class NicknamePostBean extends BaseBean {
    public String nickname;
}
