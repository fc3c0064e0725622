/*
 * View of the dream home: marks one of its two bottom tabs as left or chosen.
 */
package com.melsarix.social.project.dream.view;

public interface DreamTabView {

    void deselectTab(int position);

    void selectTab(int position);
}
