/*
 * Adds dream-template and publish-list navigation actions to ReadPresenter.
 */
package com.melsarix.social.project.love.verify;

import com.melsarix.social.project.loveradio.ReadPresenter;

public interface ProjectPublishNavigator extends ReadPresenter {

    void openDreamTemplate();

    void openPublishList();
}
