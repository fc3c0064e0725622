/*
 * Connects a CardListView to a SoldManagePresenter: it creates that presenter with itself as the
 * second argument and, as a ProjectListView, forwards cards and errors back to the view.
 * onLoginCheck sends the view to login when needLogin() holds and otherwise starts loadSoldManage;
 * in both cases the view's onCompleted is called. onDestroy also destroys the inner presenter.
 */
package com.melsarix.social.project.c.presenter;

import android.content.Context;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.c.list.ProjectListView;
import com.melsarix.social.project.sold.presenter.SoldManagePresenter;
import com.melsarix.social.project.sold.presenter.SoldManageView;
import com.melsarix.social.project.cards.CardListView;
import com.melsarix.social.util.ToastUtils;

import java.util.List;

public class ProjectListPresenter extends BasePresenter implements ProjectActionView, ProjectListView {

    private CardListView view;
    private SoldManageView cardService;

    public ProjectListPresenter(Context context, CardListView view) {
        super(context);
        this.view = view;
        cardService = new SoldManagePresenter(getContext(), this);
    }

    /**
     * Both result callbacks stop the view's animation first, but only showCards also marks the
     * view completed.
     */
    @Override
    public void showError(String error) {
        view.hideAnimation();
        ToastUtils.showCenteredShort(error);
    }

    @Override
    public void onLoginCheck() {
        if (needLogin()) {
            view.onCompleted();
            view.login();
        } else {
            cardService.loadSoldManage();
            view.onCompleted();
        }
    }

    @Override
    public void showCards(List<BaseCard> cardList) {
        view.hideAnimation();
        view.showCards(cardList);
        view.onCompleted();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cardService != null) {
            cardService.onDestroy();
        }
    }

}
