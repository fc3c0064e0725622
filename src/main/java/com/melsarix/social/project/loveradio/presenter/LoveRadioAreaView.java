/*
 * Presenter contract for the area ranking screen. It adds tab card access, period and region
 * selection, and signature updates to ReadPresenter.
 */
package com.melsarix.social.project.loveradio.presenter;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.ReadPresenter;
import com.melsarix.social.project.loveradio.card.LoveRadioAreaCard;

import java.util.List;

public interface LoveRadioAreaView extends ReadPresenter {
    List<BaseCard> getCards();

    void onAreaSelected(LoveRadioAreaCard card);

    void onAreaChanged(int provinceId, int cityId);

    void setSignature(String signature);
}
