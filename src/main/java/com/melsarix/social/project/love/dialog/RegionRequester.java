/*
 * Fetches the province list and the child regions of a parent id at a given level number, and can
 * be released.
 */
package com.melsarix.social.project.love.dialog;

import com.melsarix.social.service.ServiceLifecycle;

public interface RegionRequester extends ServiceLifecycle {
    void requestSubRegions(int parentId, int level);
    void release(Integer ... integers);
    void loadProvinces();
}
