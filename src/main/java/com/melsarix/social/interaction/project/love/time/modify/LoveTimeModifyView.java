/*
 * View for the love time screen: shows the project, toggles loading and submit controls, and
 * learns of a successful change.
 */
package com.melsarix.social.interaction.project.love.time.modify;

import com.melsarix.social.bean.publish.love.LoveProjectBean;
import com.melsarix.social.interaction.BaseView;

public interface LoveTimeModifyView extends BaseView {
    void showProject(LoveProjectBean project);
    void setLoadingEnabled(boolean isEnabled);
    void setSubmitEnabled(boolean isEnabled);
    void onModifySuccess();
}
