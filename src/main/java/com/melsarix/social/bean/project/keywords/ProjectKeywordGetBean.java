package com.melsarix.social.bean.project.keywords;

import com.melsarix.social.bean.BaseBean;

/**
 * 捞取关键字
 */

public class ProjectKeywordGetBean extends BaseBean {

    /**
     * 内容
     */
    public String content;

}
