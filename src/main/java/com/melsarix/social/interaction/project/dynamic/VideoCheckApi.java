/*
 * Lifecycle-bound service that checks whether a project of a given type and uuid may use video,
 * and reports a Boolean to an observer.
 */
package com.melsarix.social.interaction.project.dynamic;

import com.melsarix.social.service.ServiceLifecycle;

import rx.Subscriber;

/**
 * 视频检查
 */


public interface VideoCheckApi extends ServiceLifecycle {

    void checkVideo(String type, String uuid, Subscriber<Boolean> observer);
}
