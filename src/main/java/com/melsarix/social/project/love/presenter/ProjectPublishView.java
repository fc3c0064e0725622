/*
 * Adds to ReadPresenter two actions that open the publish editors.
 */
package com.melsarix.social.project.love.presenter;

import com.melsarix.social.project.loveradio.ReadPresenter;

public interface ProjectPublishView extends ReadPresenter {

    void openDreamPublish();

    void openPublish();

}
