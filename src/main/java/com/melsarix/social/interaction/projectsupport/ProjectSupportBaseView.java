/*
 * View contract shared by the project support screens, adding showNoNetwork to BaseView.
 */
package com.melsarix.social.interaction.projectsupport;

import com.melsarix.social.interaction.BaseView;

public interface ProjectSupportBaseView extends BaseView {
    void showNoNetwork();

}
