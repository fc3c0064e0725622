/*
 * Contract for a single publish request by uuid, destroyable together with its owner.
 */
package com.melsarix.social.project.loveradio.presenter2;

import com.melsarix.social.service.DestroyListener;

public interface PublishLoader extends DestroyListener {
    void publish(String uuid);
}
