/*
 * Declares loadPublishCards, which takes no arguments.
 */
package com.melsarix.social.project.love.api;

import com.melsarix.social.service.ServiceLifecycle;

public interface ProjectPublishModel extends ServiceLifecycle {

    void loadPublishCards();

}
