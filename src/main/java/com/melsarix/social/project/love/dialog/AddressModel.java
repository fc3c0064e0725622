/*
 * Region-loading operations the address presenter drives, plus the destroy hook it inherits from
 * its listener.
 */
package com.melsarix.social.project.love.dialog;

import com.melsarix.social.service.DestroyListener;

public interface AddressModel extends DestroyListener {
    void loadRegionsByIds(Integer... ids);

    void loadChildRegions(int regionId, int version);

    void loadProvinces();
}
