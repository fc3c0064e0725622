package com.melsarix.social.trade.appraise.project;

import android.content.Intent;

import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseReplyCard;

public interface AppraisePresenter {

    /**
     * Reads the project uuid from the query parameter "u".
     */
    void parseIntent(Intent intent);

    void refresh();

    /**
     * "loadMore" goes on from the last cursor; anything else starts again.
     */
    void loadData(String action);

    void selectTag(String tag);

    void setReplyUuid(String uuid);

    void submitReply(String content);

    /**
     * Keeps the presenter's list in step with a reply card the page inserted at position.
     */
    void addReply(int position, ProjectAppraiseReplyCard replyCard);

    void destroy();
}
