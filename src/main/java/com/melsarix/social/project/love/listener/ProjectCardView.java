/*
 * Contract for screens that host project cards and react to check changes. The implementer
 * receives batches of upload-image cards together with their start position, count and adapter. It
 * also handles removing, moving up and refreshing a single card by position.
 */
package com.melsarix.social.project.love.listener;

import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

import java.util.List;

public interface ProjectCardView extends PropertyCheckView {

    /**
     * 加载新的一批cards
     */
    void onCardsLoaded(int start, int count, ProjectCardAdapter cardAdapter, List<ProjectUploadImageUnitCard> cards);

    /**
     * 删除一个space
     */
    void onCardRemoved(int position);

    /**
     * 上移一个space
     */
    void onCardMoved(int position);

    /**
     * 刷新一个space
     */
    void onCardRefresh(int position);
}
