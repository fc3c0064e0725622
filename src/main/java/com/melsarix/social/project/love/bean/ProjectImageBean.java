/*
 * Plain BaseBean that holds two image strings: a thumbnail and a full-size image.
 */
package com.melsarix.social.project.love.bean;

import com.melsarix.social.bean.BaseBean;

public class ProjectImageBean extends BaseBean {
    public String thumb;
    public String image;
}
