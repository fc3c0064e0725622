/*
 * Actions the screen sends to its presenter: read the launching intent, load the current user,
 * load or page cards and comments, and route replies, the message to everyone and deletes to the
 * server.
 */
package com.melsarix.social.project.manage.pages;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface HelpRecordPresenter extends Presenter {

    /**
     * 回复所有捐助者
     * @param content 感谢内容
     */
    void replyToAll(String content);

    void replyToComment(String commentUuid, String userUuid, String s);

    void handleIntent(Intent intent);

    void submitReply(String uuid, String commentUuid, String s);

    void onReplyClick(String uuid, String commentUuid);

    void deleteComment(String uuid);

    void refreshComments(String cursor);

    void loadMoreComments(String cursor);

    void loadCurrentUser();
}
