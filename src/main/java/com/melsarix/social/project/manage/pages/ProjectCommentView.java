/*
 * Callbacks the comment presenter uses to drive its screen: loaded cards and single comments, the
 * support count, reply prompts chosen by who replies to whom, and the load-complete and empty
 * states.
 */
package com.melsarix.social.project.manage.pages;

import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface ProjectCommentView extends InteractionView {
    void showComment(TrendCommentBean trendCommentBean);

    void showLoveCount(String number);

    void showOwnComment(String targetUserUuid, String targetUserName);

    void showMoreComments(List<TrendCommentBean> list);

    void showComments(List cards, String aid);

    void onLoadComplete();

    void showOtherComment(String targetUserUuid, String targetUserName);

    void showThanksMessage(String message);

    void showThanksMessageForProject(String targetUserUuid, String targetUserName);

    void showEmptyView();
}
