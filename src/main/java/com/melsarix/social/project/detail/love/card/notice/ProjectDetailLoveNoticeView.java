/*
 * Callbacks the presenter uses to drive the ranking screen: clearing and adding cards, showing the
 * user's own rank, stopping the loading indicator and switching load-more on or off.
 */
package com.melsarix.social.project.detail.love.card.notice;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.ProjectLoveNoticeBean;
import com.melsarix.social.interaction.BaseView;

public interface ProjectDetailLoveNoticeView extends BaseView {

    void addCard(BaseCard baseCard);

    void clearCards();

    void stopRefresh();

    void showLoveNotice(ProjectLoveNoticeBean projectLoveNoticeBean);

    @Override
    void onComplete();

    void setLoadMoreEnabled(boolean enable);

}
