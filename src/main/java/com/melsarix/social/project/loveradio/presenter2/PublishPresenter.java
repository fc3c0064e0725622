/*
 * Presenter contract for publishing a love broadcast message.
 */
package com.melsarix.social.project.loveradio.presenter2;

import com.melsarix.social.service.ServiceLifecycle;

public interface PublishPresenter extends ServiceLifecycle {
    void publish(String content);
}
