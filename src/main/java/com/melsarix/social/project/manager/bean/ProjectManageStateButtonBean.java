/*
 * Gson model of a banner button holding its title and link.
 */
package com.melsarix.social.project.manager.bean;

import com.melsarix.social.bean.BaseBean;

public class ProjectManageStateButtonBean extends BaseBean {

    public String title;
    public String url;
}
