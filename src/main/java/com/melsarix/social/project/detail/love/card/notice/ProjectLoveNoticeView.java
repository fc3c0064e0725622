/*
 * View contract the presenter drives: clear, then showNotice and addCard for each card, then
 * stopRefreshing and enableLoadMore. finishView is called when the launch intent is unusable.
 */
package com.melsarix.social.project.detail.love.card.notice;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.ProjectLoveNoticeBean;
import com.melsarix.social.interaction.InteractionView;

/**
 * 爱心榜详情
 */
public interface ProjectLoveNoticeView extends InteractionView {

    void addCard(BaseCard card);

    /**
     * 显示当前用户的爱心榜信息
     *
     * @param bean 爱心信息
     */
    void showNotice(ProjectLoveNoticeBean bean);

    void enableLoadMore(boolean enable);

    void clear();

    void stopRefreshing();

    @Override
    void finishView();

}
