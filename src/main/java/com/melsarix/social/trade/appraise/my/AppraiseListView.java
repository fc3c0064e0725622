package com.melsarix.social.trade.appraise.my;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

/**
 * Page side of the user's own appraisal list.
 */
public interface AppraiseListView {

    void reload();

    /**
     * loadType is "refresh" or "loadMore", the same value handed to loadAppraises.
     */
    void showAppraises(List<BaseCard> cards, String loadType);

    void setUserInfo(String url, String userName, String commentNum);

    void stopRefreshing();

    void showMessage(String message);
}
