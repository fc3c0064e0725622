/*
 * Pairs a user's uuid with a WeChat id for one-tap private messaging from a share.
 */
package com.melsarix.social.bean.project.manage;

import com.melsarix.social.bean.BaseBean;

/**
 * 分享一键私信
 */

public class OneToOneBean extends BaseBean {

    /**
     * uuid
     */
    public String uuid;

    /**
     * 微信号
     */
    public String wechat;

    public OneToOneBean() {

    }

    /**
     * Fills both fields in one step; the no-arg form leaves them null.
     */
    public OneToOneBean(String _uuid, String _wechat) {
        uuid = _uuid;
        wechat = _wechat;
    }

}
