package com.melsarix.social.insurance.an_lian.support;

import android.content.Intent;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.insurance.an_lian.profession.ProfessionCard;

import java.util.List;

/**
 * Presenter of the Allianz order page. checkInput checks the form and asks the view to show it
 * for confirmation, submitOrder pays it.
 */
public interface AnLianSupportPresenter {

    void parseIntent(Intent intent);

    void init();

    void loadData();

    void onCardClick(int cardId);

    List<BaseCard> getHospitalOptions();

    List<BaseCard> getDateOptions();

    List<BaseCard> getHealthOptions();

    /**
     * Takes the option chosen for the card last passed to onCardClick.
     */
    void onOptionSelected(String name);

    void setProfessions(List<ProfessionCard> professions);

    void setChecked(boolean checked);

    boolean hasChanged();

    void checkInput();

    void submitOrder();

    void destroy();
}
