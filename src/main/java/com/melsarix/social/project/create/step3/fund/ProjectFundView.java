/*
 * Declares the fund step's operations as a Presenter: managing and refreshing cards, the
 * smart-info page and its completeness check, draft saving and prompting, form validation and the
 * next step, all fed by an Intent.
 */
package com.melsarix.social.project.create.step3.fund;

import android.content.Intent;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.Presenter;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;

import java.util.List;

public interface ProjectFundView extends Presenter {
    void clearCards();

    void showProgress();

    void setIntent(Intent intent);

    void refreshCards();

    void showSmartInfoPage();

    boolean isSmartInfoComplete();

    void saveDraft();

    void showDraftPrompt();

    ProjectDraftInfo getDraftInfo();

    boolean isFormValid();

    void showNextStep();

    List<BaseCard> getCardList();
}
