package com.melsarix.social.home.category.normal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.category.BaseTemplateProjectsPresenter;

import java.util.List;

/**
 * Pages through the template's project list, 10 projects a page, as home project cards.
 */
public class HomeTemplatePresenterImpl extends BaseTemplateProjectsPresenter<HomeTemplateView> implements HomeTemplatePresenter {

    public HomeTemplatePresenterImpl(Context context, HomeTemplateView view) {
        super(context, view);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if (intent == null) {
            return;
        }
        template = intent.getStringExtra("template");
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            view.setToolbarTitle(title);
        }
    }

    @Override
    public void loadData(String type) {
        loadPage(null, type);
    }

    @Override
    protected void showCards(List<BaseCard> cards, boolean firstPage) {
        if (firstPage) {
            view.setCards(cards);
        } else {
            view.appendCards(cards);
        }
    }

    @Override
    protected void showLoadError(String message) {
        view.onLoadFailed(message);
    }
}
