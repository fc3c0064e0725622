/*
 * Verification status record holding a numeric status plus cover, title and create strings.
 */
package com.melsarix.social.bean.project.verify;

import com.melsarix.social.bean.BaseBean;

public class ProjectVerifyStatusBean extends BaseBean {
    public int status;//认证状态
    public String cover;
    public String title;
    public String create;
}
