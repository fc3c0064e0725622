/*
 * Contract the activity drives: handleIntent reads the project id, then loadRanking fetches the
 * ranking.
 */
package com.melsarix.social.project.detail.love.card.notice;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface ProjectDetailLoveNoticePresenter extends Presenter {

    /**
     * 加载排行数据
     */
    void loadRanking();

    void handleIntent(Intent intent);

}
