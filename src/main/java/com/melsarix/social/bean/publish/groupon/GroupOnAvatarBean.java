/*
 * Pairs an avatar string with a name, both set once in the constructor.
 */
package com.melsarix.social.bean.publish.groupon;

import com.melsarix.social.bean.BaseBean;

public class GroupOnAvatarBean extends BaseBean {
    public String avatar;
    public String name;

    public GroupOnAvatarBean(String avatar, String name) {
        this.avatar = avatar;
        this.name = name;
    }
}
