/*
 * Lets the tab presenter switch its host between the illness and mine tabs.
 */
package com.melsarix.social.home.index.form;

import com.melsarix.social.interaction.InteractionView;

public interface TabView extends InteractionView {
    void showIllnessTab();

    void showMineTab();
}
