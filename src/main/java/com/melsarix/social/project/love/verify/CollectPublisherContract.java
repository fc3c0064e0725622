/*
 * Presenter contract with one callback that receives a collected publisher post.
 */
package com.melsarix.social.project.love.verify;

import com.melsarix.social.interaction.Presenter;
import com.melsarix.social.project.love.bean.ProjectCollectPublisherPostBean;

public interface CollectPublisherContract extends Presenter {

    void onPublisherPost(ProjectCollectPublisherPostBean publisherPostBean);
}
