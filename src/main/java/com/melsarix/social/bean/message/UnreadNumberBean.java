/*
 * Extends TrendBean with an unread post count and a URL string.
 */
package com.melsarix.social.bean.message;

import com.melsarix.social.bean.trend.TrendBean;

// 未读消息
public class UnreadNumberBean extends TrendBean{
    // 未读动态数量
    public int number;
    public String url;

}
