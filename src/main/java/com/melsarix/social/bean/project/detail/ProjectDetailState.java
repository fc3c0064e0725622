/*
 * Copies a project's detail text, state and active values out of a ProjectLoveBean, which must not
 * be null.
 */
package com.melsarix.social.bean.project.detail;

import com.melsarix.social.bean.project.ProjectLoveBean;

public class ProjectDetailState {

    public String detailText;
    public int state;
    public int active;

    public ProjectDetailState(ProjectLoveBean project) {
        detailText = project.detail;
        state = project.state;
        active = project.active;
    }
}
