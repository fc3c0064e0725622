/*
 * Card-list screen base that forwards card events (click, view, clear, toggle) to one presenter
 * and refreshes the inherited adapter from it. Subclasses supply the presenter through
 * createCardPresenter, and the createPresenter override stores that object in cardPresenter. Every
 * forwarding method dereferences that field, so createPresenter must have run first. updateCards
 * snapshots the presenter's cards, applies the edit, then pushes a DiffUtil result to the adapter.
 */
package com.melsarix.social.project.love.ui;

import android.support.v7.util.DiffUtil;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.CardDiffCallback;
import com.melsarix.social.project.love.basic.ProjectBaseView;
import com.melsarix.social.project.love.dialog2.ProjectCardView;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.project.love.verify.ProjectCardListView2;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ProjectCardBaseFragment extends EditBaseFragment implements ProjectBaseView, ProjectCardView {
    /**
     * Null until createPresenter runs; onDestroyView checks for that case before tearing the
     * presenter down.
     */
    private ProjectCardListView2 cardPresenter;

    @Override
    public void updateCards(int postion, int hospitalIndex, ProjectCardAdapter cardAdapter, List<ProjectUploadImageUnitCard> images) {
        // Copy taken before the edits so the diff compares the earlier list with what getCards
        // returns afterwards; if getCards hands back the live list, without the copy both sides
        // would match and no update would be sent.
        List<BaseCard> sOldCards = new ArrayList<>();
        sOldCards.addAll(cardPresenter.getCards());
        // Out-of-range indexes such as -1 skip the removal; with 3 images only 0, 1 or 2 removes
        // one.
        if (hospitalIndex >= 0 && hospitalIndex < images.size()) {
            images.remove(hospitalIndex);
        }
        // The card is read from the adapter by position, and only upload-image cards get their
        // button refreshed and their content re-sorted.
        BaseCard card = adapter.getData().get(postion);
        if (card instanceof ProjectUploadImageCard) {
            ((ProjectUploadImageCard) card).refreshBtn();
            ((ProjectUploadImageCard) card).sort();
        }
        // Move detection is on (second argument true).
        DiffUtil.calculateDiff(new CardDiffCallback(sOldCards, cardPresenter.getCards()), true).dispatchUpdatesTo(adapter);
        // Rebinds the touched row even when the diff reports no change for it.
        adapter.notifyItemChanged(postion);
    }

    @Override
    public void onCardCleared(int position) {
        // Clear and toggle events map to the presenter's remove and move handlers.
        cardPresenter.onCardRemoved(position);
    }

    @Override
    public void onCardToggled(int position) {
        cardPresenter.onCardMoved(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != cardPresenter) {
            cardPresenter.onDestroy();
        }
    }

    @Override
    public void onItemOnclick(final int position) {
        cardPresenter.onCardClick(position, adapter);
    }

    @Override
    public void onCardViewed(final int position) {
        cardPresenter.onCardChanged(position, adapter);
    }

    @Override
    protected ProjectCardListView2 createPresenter() {
        // Assigns before returning, so the field and the caller hold the same object.
        return cardPresenter = createCardPresenter();
    }

    protected abstract ProjectCardListView2 createCardPresenter();
}
