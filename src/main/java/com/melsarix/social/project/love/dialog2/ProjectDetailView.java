/*
 * Adds per-position yielded and completed events to ProjectCardView.
 */
package com.melsarix.social.project.love.dialog2;

public interface ProjectDetailView extends ProjectCardView {
    void onItemYielded(int position);

    void onItemCompleted(int position);
}
