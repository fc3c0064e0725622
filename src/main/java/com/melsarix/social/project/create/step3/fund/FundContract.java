/*
 * Pairs the view and the presenter of the fund information step. The view owns the card list, the
 * card adapter and the status checker. The presenter reads the starting intent, builds and
 * refreshes the cards, validates them, tracks uploads, and saves, clears or advances the draft.
 */
package com.melsarix.social.project.create.step3.fund;

import android.content.Intent;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.Interaction;
import com.melsarix.social.interaction.InteractionView;
import com.melsarix.social.project.cache.ProjectStatusChecker;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

import java.util.List;

/**
 * @description 创建众筹第三步资金信息
 */

public interface FundContract {

    /**
     * Both interfaces extend the app's interaction base types, so an implementation must also
     * provide their members.
     */
    interface FundView extends InteractionView {
        void addImageCard(ProjectUploadImageCard card);

        void removeCardAt(int index);

        ProjectCardAdapter getCardAdapter();

        ProjectStatusChecker getProvider();

        void showEmptyState3();

        void onConfirm3();

        void shareToWeChat();
    }

    interface FundPresenter extends Interaction {
        void handleIntent(Intent intent);

        void refreshCards();

        void showPreview();

        void setValidated();

        boolean isUploading();

        ProjectDraftInfo getDraftInfo();

        List<BaseCard> getCards();

        boolean isValid();

        void clearDraft();

        void onNextStep();

        void saveDraft();
    }

}
