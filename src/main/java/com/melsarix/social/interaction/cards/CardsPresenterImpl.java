/*
 * Bridges a CardsView to a ProjectListPresenter. loadCards starts the view's animation and asks
 * the loader for projects. This class is also the loader's ProjectListView, so results come back
 * through showProjects or showProjectsError and are passed on to the view.
 */
package com.melsarix.social.interaction.cards;

import android.content.Context;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.service.projectlist.ProjectListPresenter;
import com.melsarix.social.service.projectlist.ProjectListPresenterImpl;
import com.melsarix.social.service.projectlist.ProjectListView;

import java.util.List;

public class CardsPresenterImpl extends BasePresenter implements CardsPresenter, ProjectListView {

    private ProjectListPresenter loader;
    private CardsView view;

    public CardsPresenterImpl(Context context, CardsView view) {
        super(context);
        this.view = view;
        // Passing this makes the presenter the loader's callback target.
        loader = new ProjectListPresenterImpl(context, this);
    }

    @Override
    public void loadCards(String type, String hasSucceed, String sign) {
        view.showAnimation();
        loader.loadProjects(type, hasSucceed, sign);
    }

    @Override
    public void showProjectsError(int code, String error) {
        view.showErrorMessage(error);
        view.netError(code);
    }

    @Override
    public void onDestroy() {
        // Releases the loader's work; this presenter holds no requests of its own.
        loader.onDestroy();
    }

    @Override
    public void showProjects(List<BaseCard> cards, String sign) {
        view.showCards(cards, sign);
        view.showErrorMessage(sign);
        view.hideAnimation();
    }
}
