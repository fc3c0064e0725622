package com.melsarix.social.bean.project.search;

import com.melsarix.social.bean.BaseBean;

/**
 * 项目搜索相关信息
 */

public class ProjectSearchBean extends BaseBean {
    /**
     * title : 测试搜索数据
     * template : money
     * uuid : 9f6282dc-b6cb-3ad6-9975-03b532d96c23
     */

    public String title;
    /**
     * Kept as the raw string from the server, not mapped to a fixed set here.
     */
    public String template;
    public String uuid;
}
