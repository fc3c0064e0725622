/*
 * Holds a single ProjectLoveBean in a public field with no other state.
 */
package com.melsarix.social.project.detail.dream.bean;

import com.melsarix.social.bean.project.ProjectLoveBean;

public class ProjectLoveHolder {
    public ProjectLoveBean loveBean;
}
