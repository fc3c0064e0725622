/*
 * Extends ProjectCardListView2 with callbacks to update, select, refresh or report changes to
 * cards by list position, plus getters for title and hint text.
 */
package com.melsarix.social.project.love.verify;

import com.melsarix.social.ui.adapter.ProjectCardAdapter;

public interface ProjectCardCallback extends ProjectCardListView2 {

    void updateCard(int position, int childIndex, ProjectCardAdapter adapter);

    void onCardSelected(int position);

    void onCardRefresh(int position);

    void onCardUpdated(int position);

    String getTitleText();

    String getHintText();
}
