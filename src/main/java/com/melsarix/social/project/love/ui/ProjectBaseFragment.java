/*
 * Base for project card-list screens. The subclass supplies the presenter through
 * createEditPresenter. This class keeps that presenter and forwards card clear, toggle, click and
 * view events to it by card order, passing the adapter where needed. updateCards removes one image
 * unit from a card and shows the change by diffing the card list before and after. The presenter
 * must exist, through createPresenter, before any card event arrives, and it is destroyed with the
 * view.
 */
package com.melsarix.social.project.love.ui;

import android.support.v7.util.DiffUtil;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.CardDiffCallback;
import com.melsarix.social.project.love.basic.ProjectListView;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.project.love.dialog2.ProjectCardView;
import com.melsarix.social.project.love.verify.ProjectCardListView;
import com.melsarix.social.project.love.verify.ProjectCardListView2;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ProjectBaseFragment extends EditBaseFragment implements ProjectListView, ProjectCardView {
    /**
     * Set by setupPresenter; every card callback dereferences it.
     */
    private ProjectCardListView2 presenter;

    @Override
    protected ProjectCardListView createPresenter() {
        return setupPresenter();
    }

    @Override
    public void onCardCleared(int cardOrder) {
        presenter.onCardRemoved(cardOrder);
    }

    @Override
    public void onCardToggled(int cardOrder) {
        presenter.onCardMoved(cardOrder);
    }

    @Override
    public void onItemOnclick(int cardOrder) {
        presenter.onCardClick(cardOrder,adapter);
    }

    @Override
    public void onCardViewed(int cardOrder) {
        presenter.onCardChanged(cardOrder,adapter);
    }

    /**
     * Keeps the reference and returns it, so the parent's createPresenter and the callbacks here
     * use the same object.
     */
    protected ProjectCardListView2 setupPresenter() {
        presenter = createEditPresenter();
        return presenter;
    }

    protected abstract ProjectCardListView2 createEditPresenter();

    @Override
    public void updateCards(int card_order, int index, ProjectCardAdapter adapter, List<ProjectUploadImageUnitCard> unitCards) {
        // snapshot the cards before the removal so the change can be diffed
        List<BaseCard> oldDatas = new ArrayList<>();
        // The card references are copied into a new list, so later changes to the presenter's list
        // do not alter this snapshot.
        oldDatas.addAll(presenter.getCards());
        // index must be a valid position in unitCards, or remove throws IndexOutOfBoundsException.
        unitCards.remove(index);
        BaseCard baseCard = this.adapter.getData().get(card_order);
        // Only image cards get their button refreshed and their units re-sorted after the removal.
        if (baseCard instanceof ProjectUploadImageCard) {
            ((ProjectUploadImageCard) baseCard).refreshBtn();
            ((ProjectUploadImageCard) baseCard).sort();
        }
        // With detectMoves set to true, the diff reports reordered cards as moves rather than as a
        // removal plus an insertion.
        DiffUtil.DiffResult results = DiffUtil.calculateDiff(new CardDiffCallback(oldDatas, presenter.getCards()), true);
        results.dispatchUpdatesTo(this.adapter);
        // Both lists can hold the same card object, so the diff may see no change; this call
        // refreshes the edited card explicitly.
        this.adapter.notifyItemChanged(card_order);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if the presenter was never created.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
