/*
 * Extends ToggleView with per-position viewed, toggled and cleared card events, plus updateCards,
 * which receives a position, count, ProjectCardAdapter and list of ProjectUploadImageUnitCard.
 */
package com.melsarix.social.project.love.dialog2;

import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

import java.util.List;

public interface ProjectCardView extends ToggleView {
    void onCardViewed(int position);

    void onCardToggled(int position);

    void updateCards(int position, int count, ProjectCardAdapter adapter, List<ProjectUploadImageUnitCard> cards);

    void onCardCleared(int position);
}
