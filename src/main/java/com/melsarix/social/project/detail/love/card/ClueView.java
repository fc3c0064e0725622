/*
 * Presenter contract for the clue screen: submitting a clue, reporting advertising clues and
 * loading a project's love text.
 */
package com.melsarix.social.project.detail.love.card;

import com.melsarix.social.bean.CuePoolPost;
import com.melsarix.social.bean.ReportCluesBean;
import com.melsarix.social.interaction.Interaction;

public interface ClueView extends Interaction {
    void submitClue(CuePoolPost bean);

    void reportClues(ReportCluesBean bean);

    void loadProjectLove(String text);

}
