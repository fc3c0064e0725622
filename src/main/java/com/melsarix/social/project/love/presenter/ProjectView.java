/*
 * Card list view callbacks, extending ProjectCardListView with notifications for a card added or
 * removed at a given position.
 */
package com.melsarix.social.project.love.presenter;

import com.melsarix.social.ui.adapter.ProjectCardAdapter;

public interface ProjectView extends ProjectCardListView {

    // 卡片列表变化之后更新
    @Override
    void updateCard(int position, ProjectCardAdapter adapter);

    void onCardAdded(int position);
    void onCardRemoved(int position);

    void onCardRemoved(int position, ProjectCardAdapter adapter);

}
