/*
 * Holds one project progress post: its text and a list of image strings.
 */
package com.melsarix.social.bean.project;

import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * 项目进展
 */

public class ProjectPublicityBean extends BaseBean {

    public String content;

    public List<String> images;

}
