/*
 * Contract for paged love-point loading, destroyable together with its owner.
 */
package com.melsarix.social.project.loveradio.presenter2;

import com.melsarix.social.service.DestroyListener;

public interface LovePointLoader extends DestroyListener {
    void loadLovePoints(String action, String uuid, int id, int type);
}
