/*
 * Declares the card list callbacks a view receives for a click, removal, change or move of the
 * card at an adapter position.
 */
package com.melsarix.social.project.love.verify;

import com.melsarix.social.ui.adapter.ProjectCardAdapter;

public interface ProjectCardListView2 extends ProjectCardListView {

    @Override
    void onCardClick(int position, ProjectCardAdapter adapter);

    void onCardRemoved(int position);

    void onCardChanged(int position, ProjectCardAdapter adapter);

    void onCardMoved(int position);
}
