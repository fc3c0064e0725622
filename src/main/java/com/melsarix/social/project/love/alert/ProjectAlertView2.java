/*
 * Result view that can also render a ProjectAlertBean.Project.
 */
package com.melsarix.social.project.love.alert;

import com.melsarix.social.project.love.bean.ProjectAlertBean;

public interface ProjectAlertView2 extends ProjectResultView {

    void showProject(ProjectAlertBean.Project project);
}
