package com.melsarix.social.project.sold.presenter;

import android.content.Context;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.c.list.ProjectListView;
import com.melsarix.social.project.sold.view.SoldUserView;

import java.util.List;

/**
 * Forwards the sold-management cards from SoldManagePresenter to the sold-user page; either result
 * ends the page's pull-to-refresh.
 */
public class SoldUserPresenterImpl extends BasePresenter implements SoldUserPresenter, ProjectListView {

    private SoldUserView view;
    private SoldManageView cardService;

    public SoldUserPresenterImpl(Context context, SoldUserView view) {
        super(context);
        this.view = view;
        cardService = new SoldManagePresenter(context, this);
    }

    @Override
    public void loadData() {
        cardService.loadSoldManage();
    }

    @Override
    public void showCards(List<BaseCard> cardList) {
        view.showCards(cardList);
        view.stopRefresh();
    }

    @Override
    public void showError(String error) {
        view.stopRefresh();
        view.showMessage(error);
    }

    /**
     * Destroys the inner presenter too, so it stops delivering to this one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cardService != null) {
            cardService.onDestroy();
        }
    }
}
