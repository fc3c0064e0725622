package com.melsarix.social.bean.account.editor;

import com.melsarix.social.bean.BaseBean;

/**
 * Serialised as {"avatar": ...}: the address of the uploaded image that becomes the user's avatar.
 */
public class AvatarPostBean extends BaseBean {
    public String avatar;

    public AvatarPostBean(String avatar) {
        this.avatar = avatar;
    }
}
