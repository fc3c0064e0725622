/*
 * Callbacks the presenter uses to update the screen: the helper count, the list of cards, dialogs
 * for replying and deleting, and in-place edits to the comments of the card last touched.
 */
package com.melsarix.social.project.manage.pages;

import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface HelpRecordListView extends BaseView {

    /**
     * 显示帮助人数
     */
    void setSupportCount(String count);

    void addComment(TrendCommentBean bean);

    void showDeleteDialog(String uuid);

    void showReplyDialog(String uuid, String commentUuid);

    void replaceComments(List<TrendCommentBean> data);

    void replyToComment(String uuid, String commentUuid);

    void replyToSomeone(String uuid, String commentUuid);

    void removeComment();

    void showComments(List cards, String cursor);

    void finishRefresh();
}
