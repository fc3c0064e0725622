/*
 * Actions the trend screen asks of its presenter: loading trends by cursor, commenting, replying,
 * praising and deleting, plus onCreate for setup. TrendPresenterImpl implements it.
 */
package com.melsarix.social.interaction.trend.comment;

import com.melsarix.social.interaction.Presenter;

public interface TrendPresenter extends Presenter {

    void praiseComment(String uuid, int praiseState);

    void deleteTrend(String trendUuid, String commentUuid);

    void addComment(String uuid, String parentUuid, String content, String toUserUuid);

    void handleComment(String commentUuid, String toUserUuid, String uuid, String content);

    void refreshComments(String uuid, String commentUuid);

    void replyComment(String uuid, String toUserUuid, String content);

    void loadTrends(String cursor);

    /**
     * TrendPresenterImpl registers with EventBus here, so onDestroy must follow to unregister.
     */
    void onCreate();
}
