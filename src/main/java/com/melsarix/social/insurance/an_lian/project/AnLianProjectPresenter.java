package com.melsarix.social.insurance.an_lian.project;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

/**
 * Presenter of the Allianz product page.
 */
public interface AnLianProjectPresenter {

    void init();

    void loadData();

    List<BaseCard> getSelectorCards();

    void setChecked(boolean checked);

    void onInputChanged(String input);

    void onOptionSelected(String name);

    void onConfirm();

    void destroy();
}
