/*
 * Extends ProjectCardView with per-position events: range changes with a count, focus, moves and
 * hiding.
 */
package com.melsarix.social.project.love.dialog2;

public interface ProjectCardListView extends ProjectCardView {
    void onRangeChanged(int position, int count);

    void onItemFocused(int position);

    void onItemMoved(int position);

    void onItemHidden(int position);
}
