/*
 * Address view that can also show an alert configured by a ProjectAlertBean.Project.
 */
package com.melsarix.social.project.love.basic;

import com.melsarix.social.project.love.bean.ProjectAlertBean;

public interface ProjectAlertView2 extends ProjectAddressView {
    void showAlert(ProjectAlertBean.Project config);
}
