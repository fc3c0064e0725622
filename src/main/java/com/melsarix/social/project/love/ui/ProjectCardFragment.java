/*
 * Base class for card-list project screens. It holds the ProjectCardListView2 presenter made by a
 * subclass's createCardPresenter and forwards card events from the list to that presenter.
 * createPresenter hands the presenter to EditBaseFragment through initPresenter, so every
 * subclass's presenter is created along this path. onCardsLoaded rebuilds the list after an image
 * unit is removed and sends the change to the adapter as a diff. onDestroyView detaches the
 * presenter.
 */
package com.melsarix.social.project.love.ui;

import android.support.v7.util.DiffUtil;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.UploadCardDiffCallback;
import com.melsarix.social.project.love.alert.ProjectCoreView;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.project.love.listener.ProjectCardView;
import com.melsarix.social.project.love.verify.ProjectCardListView;
import com.melsarix.social.project.love.verify.ProjectCardListView2;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目类父Fragment
 */
public abstract class ProjectCardFragment extends EditBaseFragment implements ProjectCardView, ProjectCoreView {

    /**
     * Set by initPresenter. Every card callback below dereferences it, so createPresenter must
     * have run before any of them.
     */
    private ProjectCardListView2 presenter;

    protected abstract ProjectCardListView2 createCardPresenter();

    @Override
    protected ProjectCardListView createPresenter() {
        return initPresenter();
    }

    @Override
    public void onCardRemoved(int position) {
        presenter.onCardRemoved(position);
    }

    @Override
    public void onCardMoved(int position) {
        presenter.onCardMoved(position);
    }

    @Override
    public void onItemOnclick(int position) {
        presenter.onCardClick(position, adapter);
    }

    @Override
    public void onCardRefresh(int position) {
        presenter.onCardChanged(position, adapter);
    }

    protected ProjectCardListView2 initPresenter() {
        return presenter = createCardPresenter();
    }

    /**
     * 重新加载卡片回调
     */
    @Override
    public void onCardsLoaded(int position, int cardId, ProjectCardAdapter adapter, List<ProjectUploadImageUnitCard> list) {
        // addAll copies the element references, so this snapshot keeps the old order and
        // membership even after the presenter's list changes.
        List<BaseCard> oldCards = new ArrayList<>();
        oldCards.addAll(presenter.getCards());//刷新界面前需要保存旧的状态
        // cardId is an int, so this call removes the element at that index rather than matching an
        // element by value.
        list.remove(cardId);//删除上传卡片
        BaseCard card = this.adapter.getData().get(position);
        // Only image-upload cards have their button refreshed and their units re-sorted before the
        // diff.
        if (card instanceof ProjectUploadImageCard) {
            ((ProjectUploadImageCard) card).refreshBtn();
            ((ProjectUploadImageCard) card).sort();
        }
        //差分刷新
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new UploadCardDiffCallback(oldCards, presenter.getCards()), true);
        // The diff compares the snapshot with the presenter's current cards, with move detection
        // on, and dispatches the inserts, removals and moves. The card at position is then
        // redrawn, because its contents changed even if it did not move.
        diffResult.dispatchUpdatesTo(this.adapter);
        this.adapter.notifyItemChanged(position);//刷新界面
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is null if the view is destroyed before one was created.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
