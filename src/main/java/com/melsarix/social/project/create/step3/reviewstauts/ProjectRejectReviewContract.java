package com.melsarix.social.project.create.step3.reviewstauts;

import android.content.Intent;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.Presenter;
import com.melsarix.social.project.create.step3.people.bean.ProjectInfoWhenReject;

import java.util.List;

/**
 * Operations of the rejected-project page: loading the rejection, building the two card lists,
 * event registration and the medical cost check before resubmitting.
 */
public interface ProjectRejectReviewContract extends Presenter {

    void handleIntent(Intent intent);

    void loadRejectInfo();

    /**
     * Money, title, description and upload cards of the top list.
     */
    List<BaseCard> buildRejectCards();

    /**
     * Relationship and identity cards of the bottom list.
     */
    List<BaseCard> buildPassCards();

    /**
     * Null until loadRejectInfo has succeeded.
     */
    ProjectInfoWhenReject getRejectInfo();

    void showNewProjectDialog();

    void updateMedicalCostState();

    void registerEvents();

    void unregisterEvents();
}
