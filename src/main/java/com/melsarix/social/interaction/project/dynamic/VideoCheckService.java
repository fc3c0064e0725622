/*
 * Asynchronous video check for a project type and uuid; the Boolean answer arrives through the
 * given subscriber.
 */
package com.melsarix.social.interaction.project.dynamic;

import com.melsarix.social.service.DestroyListener;

import rx.Subscriber;

public interface VideoCheckService extends DestroyListener {
    void checkVideo(String type, String uuid, Subscriber<Boolean> subscriber);
}
