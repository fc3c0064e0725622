package com.melsarix.social.insurance.leukemia.feature.detail;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

/**
 * Presenter of the leukemia product page. init shows the plan, setTotal and onActionSelected
 * change the chosen cover and age band, and loadData takes the choice on to the order page.
 */
public interface ProductDetailPresenter {

    void init();

    List<BaseCard> getPopItems();

    void setTotal(int total);

    void onActionSelected(String action);

    void loadData();

    void destroy();
}
