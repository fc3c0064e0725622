/*
 * Callbacks the tab presenter uses to switch the tab's page.
 */
package com.melsarix.social.home.index.tab;

import com.melsarix.social.interaction.BaseView;

public interface HomeTabNavigator extends BaseView {
    void showHomePage();

    void showIllnessPage();

}
