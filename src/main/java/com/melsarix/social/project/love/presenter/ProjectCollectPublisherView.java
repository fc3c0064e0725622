/*
 * Interaction contract with one call that submits a publisher collection post bean.
 */
package com.melsarix.social.project.love.presenter;

import com.melsarix.social.interaction.Interaction;
import com.melsarix.social.project.love.bean.ProjectCollectPublisherPostBean;

public interface ProjectCollectPublisherView extends Interaction {

    void showPublisherPost(ProjectCollectPublisherPostBean postBean);
}
