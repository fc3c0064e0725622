/*
 * Presenter contract: it receives the launch intent first, then loads the ranking on each refresh.
 */
package com.melsarix.social.project.detail.love.card.notice;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

/**
 * 爱心榜详情
 */
public interface ProjectLoveNoticePresenter extends Interaction {

    void handleIntent3(Intent intent);

    void loadRanking();
}
