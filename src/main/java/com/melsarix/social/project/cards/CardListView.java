/*
 * View contract on top of BaseView: showCards receives a list of BaseCard items, and onCompleted
 * is a separate completion callback.
 */
package com.melsarix.social.project.cards;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * 展示列表数据
 */
public interface CardListView extends BaseView {

    void showCards(List<BaseCard> list);

    void onCompleted();
}
