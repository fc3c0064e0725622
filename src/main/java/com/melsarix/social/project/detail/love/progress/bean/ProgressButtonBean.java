/*
 * Gson model for a progress button: its label, a string-valued enable flag, a policy and a url.
 */
package com.melsarix.social.project.detail.love.progress.bean;

import com.melsarix.social.bean.BaseBean;

public class ProgressButtonBean extends BaseBean{
    public String content;

    public String enable;

    public String policy;

    public String url;
}
