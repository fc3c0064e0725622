/*
 * Base presenter for card-list screens. It owns the cards list and either rebuilds it from a saved
 * bundle or lets subclasses fill it through loadCards. It also turns the ProjectFilter result of
 * the adapter check into either a toast or a call to the subclass's onCheckPassed.
 */
package com.melsarix.social.project.love.verify;

import android.content.Context;
import android.os.Bundle;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.love.basic.ProjectListView;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ProjectCardListPresenter extends BasePresenter implements ProjectCardListView {

    protected List<BaseCard> cards;
    private ProjectListView view;

    public ProjectCardListPresenter(Context context, ProjectListView view) {
        super(context);
        this.view = view;
    }

    @Override
    public List<BaseCard> getCards() {
        return cards;
    }

    @Override
    public void saveState(Bundle outState, ProjectCardAdapter adapter) {
        adapter.collects();
        // The cast needs cards to be an ArrayList. Both paths in restoreCards produce one, and the
        // "data" key matches the one restoreCards reads.
        outState.putParcelableArrayList("data", (ArrayList<? extends BaseCard>) cards);
    }

    @Override
    public List<BaseCard> restoreCards(Bundle state, Bundle savedState) {
        // With a state bundle the list comes from "data", and a missing list completes the view.
        // Without a bundle a new empty list is created and loadCards fills it.
        if (state != null) {
            cards = state.getParcelableArrayList("data");
            if (cards == null) {
                view.onComplete();
            }
        } else {
            cards = new ArrayList<>();
            loadCards();
        }
        return cards;
    }

    @Override
    public ProjectFilter getAdapterState() {
        return view.getAdapter().check();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void onReload() {
    }

    @Override
    public void restoreState(Bundle state, Bundle savedState) {

    }

    protected abstract void loadCards();

    @Override
    public void onCardCheck(int position, boolean check) {

    }

    @Override
    public void onValidateResult(ProjectFilter state) {
        // visible true means the check passed. Otherwise keyword is toasted only when enabled is
        // true; when both are false nothing happens.
        if (!state.visible) {
            if (state.enabled) {
                ToastUtils.showCenteredShort(state.keyword);
            }
        } else {
            onCheckPassed();
        }
    }

    protected abstract void onCheckPassed();

}
