package com.melsarix.social.insurance.leukemia.feature.support;

import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * View callbacks of the leukemia order page. showEditedCards is used after the user changed the
 * order, showCards for the first fill.
 */
public interface LeukemiaSupportView extends BaseView {

    void showCards(List<BaseCard> list);

    void showEditedCards(List<BaseCard> list);

    void showConfirmCards(List<BaseCard> header);

    void showTotal(List<SpanTxtBean> list);
}
