/*
 * Declares loading the publish-management card list into a view.
 */
package com.melsarix.social.project.love.model;

import com.melsarix.social.service.DestroyListener;

public interface PublishManagePresenter extends DestroyListener {

    void loadManageCards();
}
