/*
 * Update notice that carries only a timestamp, held as a string.
 */
package com.melsarix.social.home.bean;

import com.melsarix.social.bean.BaseBean;

/**
 * 更新消息
 */
public class NoticeTagBean extends BaseBean {

    public String timestamp;

}
