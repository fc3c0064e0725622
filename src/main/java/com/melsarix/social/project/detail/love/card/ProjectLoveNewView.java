/*
 * Declares the two callbacks ProjectLoveCluePresenter makes on the main thread: showing loaded
 * project data and confirming a submitted clue post.
 */
package com.melsarix.social.project.detail.love.card;

import com.melsarix.social.bean.CuePoolPost;
import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.interaction.BaseView;

/**
 * View contract driven by {@link ProjectLoveCluePresenter}.
 */
public interface ProjectLoveNewView extends BaseView {

    void showProjectLove(ProjectLoveNewBean bean);

    void onCueSubmitted(CuePoolPost post);

}
