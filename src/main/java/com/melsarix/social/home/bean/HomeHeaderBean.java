/*
 * List heading for a home area: a title and a more entry.
 */
package com.melsarix.social.home.bean;

import com.melsarix.social.bean.BaseBean;

/**
 * 首页列表头部标题
 */
public class HomeHeaderBean extends BaseBean {

    public String title;

    public HomeHeaderMoreBean more;
}
