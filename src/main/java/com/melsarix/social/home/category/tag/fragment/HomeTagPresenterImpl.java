package com.melsarix.social.home.category.tag.fragment;

import android.content.Context;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.category.BaseTemplateProjectsPresenter;

import java.util.List;

/**
 * Pages through the template's project list, 10 projects a page; category 0 is the whole
 * template, any other category is sent as the tag.
 */
public class HomeTagPresenterImpl extends BaseTemplateProjectsPresenter<HomeTagView> implements HomeTagPresenter {

    private int categoryId;

    public HomeTagPresenterImpl(Context context, HomeTagView view) {
        super(context, view);
    }

    @Override
    public void init(String template, int categoryId) {
        this.template = template;
        this.categoryId = categoryId;
    }

    @Override
    public void loadCards(String type) {
        String tag = categoryId == 0 ? null : String.valueOf(categoryId);
        loadPage(tag, type);
    }

    @Override
    protected void showCards(List<BaseCard> cards, boolean firstPage) {
        if (firstPage) {
            view.showCards(cards);
        } else {
            view.appendCards(cards);
        }
    }

    @Override
    protected void showLoadError(String message) {
        view.onLoadError(message);
    }
}
