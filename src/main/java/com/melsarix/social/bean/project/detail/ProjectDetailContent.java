/*
 * Copies a ProjectLoveBean's detail text into its own field; loveBean must be non-null.
 */
package com.melsarix.social.bean.project.detail;

import com.melsarix.social.bean.project.ProjectLoveBean;

public class ProjectDetailContent {
    public String detail;

    public ProjectDetailContent(ProjectLoveBean loveBean) {
        detail = loveBean.detail;
        int state = loveBean.state;
        int lifecycle = loveBean.active;
    }
}
