/*
 * Display callbacks a project comment presenter drives. They cover the comment list, one new
 * comment, reply prompts for oneself or another user, and loading or empty states.
 */
package com.melsarix.social.interaction.project.comment.presenter;

import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface ProjectCommentDetailView extends InteractionView {

    void showCommentList(List<TrendCommentBean> commentList);

    void showComment(TrendCommentBean comment);

    void showSelfReply(String userName);

    void showReply(String parentId, String userName);

    void showLoading();

    void showEmpty();

}
