/*
 * Presenter contract for the love-fund detail list: comment handling plus loading publicity fund
 * entries.
 */
package com.melsarix.social.project.detail.love;

import com.melsarix.social.interaction.trend.detail.comment.TrendCommentPresenter;

public interface ProjectDetailLovePresenter2 extends TrendCommentPresenter {

    /**
     * 加载公示基金流水
     */
    void loadPublicityTrends();
}
