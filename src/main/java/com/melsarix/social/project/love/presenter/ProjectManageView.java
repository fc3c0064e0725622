/*
 * Single-method contract: loadData starts fetching the manage screen's cards.
 */
package com.melsarix.social.project.love.presenter;

import com.melsarix.social.interaction.Interaction;

public interface ProjectManageView extends Interaction {

    void loadData();

}
