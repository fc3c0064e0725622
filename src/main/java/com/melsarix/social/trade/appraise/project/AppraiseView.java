package com.melsarix.social.trade.appraise.project;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

/**
 * Page side of a project's appraisal list.
 */
public interface AppraiseView {

    void onLoadFinished();

    /**
     * Always the whole list: score, tags and every item loaded so far.
     */
    void showCards(List<BaseCard> dataList);

    void onReplySent(String content);

    void showMessage(String message);

    void onComplete();
}
