/*
 * Reports a card list load as either the loaded cards or a failure message.
 */
package com.melsarix.social.project.love.model.callback;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public interface CardListView{
    void loadSuccess(List<BaseCard> data);

    void loadFail(String msg);
}
