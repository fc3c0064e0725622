/*
 * Declares the three operations ProjectLoveCluePresenter implements: loading a project by id,
 * submitting a clue post and reporting clues.
 */
package com.melsarix.social.project.detail.love.card;

import com.melsarix.social.bean.CuePoolPost;
import com.melsarix.social.bean.ReportCluesBean;
import com.melsarix.social.interaction.Presenter;

/**
 * Presenter contract implemented by {@link ProjectLoveCluePresenter}.
 */
public interface ProjectLoveClueView extends Presenter {

    void loadProjectLove(String pId);

    void submitCuePool(CuePoolPost post);

    void reportClues(ReportCluesBean bean);

}
