package com.melsarix.social.trade.appraise.my;

public interface AppraiseListPresenter {

    /**
     * "refresh" starts from the first page, "loadMore" goes on from the last cursor.
     */
    void loadAppraises(String loadType);

    void deleteAppraise(String rateId);

    void release();
}
