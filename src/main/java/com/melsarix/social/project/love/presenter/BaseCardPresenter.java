/*
 * Holds the list of form cards and manages its life cycle. loadCards either restores the list from
 * a bundle or has the subclass build it, and restoreCards saves it. A passed adapter check
 * triggers the subclass's collectCardData. The other hooks are empty defaults for subclasses to
 * override.
 */
package com.melsarix.social.project.love.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.project.love.alert.ProjectPageView;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.project.TemplateItemState;
import com.melsarix.social.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCardPresenter extends BaseInteraction implements ProjectCardListView {

    protected List<BaseCard> cards;

    private ProjectPageView view;

    public BaseCardPresenter(Context context, ProjectPageView view) {
        super(context);
        this.view = view;
    }

    @Override
    public List<BaseCard> loadCards(Bundle savedInstanceState, Bundle arguments) {
        if (savedInstanceState != null) {
            // Restored from the key that restoreCards writes; if it is absent, the view is told
            // through onCardsMissing and null is returned.
            cards = savedInstanceState.getParcelableArrayList("data");
            if (cards == null) {
                view.onCardsMissing();
            }
        } else {
            cards = new ArrayList<>();
            createCards();
        }
        return cards;
    }

    protected abstract void createCards();

    @Override
    public void restoreCards(Bundle outState, ProjectCardAdapter adapter) {
        // The adapter collects pending input before saving; the cast relies on cards being an
        // ArrayList, which both branches of loadCards produce.
        adapter.collects();
        outState.putParcelableArrayList("data", (ArrayList<BaseCard>) cards);
    }

    protected abstract void collectCardData();

    @Override
    public List<BaseCard> getCards() {
        return cards;
    }

    @Override
    public void setAdapterHolder(TemplateItemState state) {
        // A failed check with a visible message shows the template text as a toast, a failed
        // hidden one does nothing, and a passed check starts collectCardData.
        if (!state.selected) {
            if (state.visible) {
                ToastUtil.showShort(state.template);
            }
        } else {
            collectCardData();
        }
    }

    @Override
    public void updateCard(int cardIndex, ProjectCardAdapter adapter) {

    }

    @Override
    public void saveCards(Bundle savedInstanceState, Bundle arguments) {

    }

    @Override
    public void release() {
        super.release();
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void refreshCards() {
    }

    @Override
    public TemplateItemState getAdapter() {
        // Validation is delegated to the page view's card adapter.
        return view.getCardAdapter().check();
    }

    @Override
    public void handleCardResult(int requestCode, Intent data, ProjectCardAdapter adapter) {
    }

    @Override
    public void setCardToggle(int cardIndex, boolean isCheck) {

    }
}
