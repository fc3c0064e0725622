package com.melsarix.social.insurance.an_lian.project;

import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * View callbacks of the Allianz product page.
 */
public interface AnLianProjectView extends BaseView {

    void showCards(List<BaseCard> list);

    void showTotal(List<SpanTxtBean> list);
}
