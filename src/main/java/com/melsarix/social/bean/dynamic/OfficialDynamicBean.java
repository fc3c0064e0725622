/*
 * Holds an official post's title and body text on top of BaseBean.
 */
package com.melsarix.social.bean.dynamic;

import com.melsarix.social.bean.BaseBean;

// 官方动态
public class OfficialDynamicBean extends BaseBean {
    public String title;    // 标题
    public String contents; // 内容

}
