/*
 * Screen that shows the verification progress of one project.
 */
package com.melsarix.social.interaction.project.verify;

import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.interaction.BaseView;

public interface ProjectVerifyView extends BaseView {

    void showVerifyStatus(ProjectVerifyStatusBean data);
}
