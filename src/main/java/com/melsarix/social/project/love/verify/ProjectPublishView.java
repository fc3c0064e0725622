/*
 * Declares the publish presenter's two calls: one submits a ProjectWeLoveBean and one loads the
 * publish explanation.
 */
package com.melsarix.social.project.love.verify;

import com.melsarix.social.interaction.Presenter;
import com.melsarix.social.project.love.bean.ProjectWeLoveBean;

public interface ProjectPublishView extends Presenter {

    /**
     * 提交项目
     */
    void publishProject(ProjectWeLoveBean projectWeLoveBean);

    /**
     * 加载项目发布说明
     */
    void loadPublishExplain();
}
