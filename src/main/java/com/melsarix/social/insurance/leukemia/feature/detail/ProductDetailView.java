package com.melsarix.social.insurance.leukemia.feature.detail;

import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * View callbacks of the leukemia product page.
 */
public interface ProductDetailView extends BaseView {

    void showCards(List<BaseCard> list);

    void showTotalText(List<SpanTxtBean> list);
}
