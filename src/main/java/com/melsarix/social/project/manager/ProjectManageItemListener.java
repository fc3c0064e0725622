/*
 * Extends CardAdapter.OnItemClickListener with every callback the management cards can raise, from
 * card actions, sharing and selection to header, footer, state, retry, empty and load-more taps,
 * so one listener handles the whole list.
 */
package com.melsarix.social.project.manager;

import com.melsarix.social.project.manage.OperationResult;
import com.melsarix.social.project.manage.card.ProjectDynamicCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public interface ProjectManageItemListener extends CardAdapter.OnItemClickListener {

    void onCardAction(String projectUuid, String clickActionUrl, String clickID, int position, int buttonStatus);

    void onShareClick(String projectUuid, String title, int replayCount);

    /**
     * Fired with an item id and its new checked state; ProjectManageActivity forwards both to the
     * presenter's toggleSelection.
     */
    void onCheckChanged(String id, boolean status);

    void onProgressClick(String projectUuid, int type);

    void onItemRemoved(int count);

    void onItemBound(int position, OperationResult operatResult);


    void onDynamicCardClick(int position, ProjectDynamicCard card);


    void onFooterClick();

    void onStateClick(int state);

    void onHeaderClick();

    void onEmptyClick();

    void onRetryClick(int position);

    void onLoadMoreClick();

    void onItemLongClick(int position);

}
