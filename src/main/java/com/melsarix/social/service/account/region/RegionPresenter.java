/*
 * Declares a plain region load and a full reload, plus the release inherited from
 * ServiceLifecycle.
 */
package com.melsarix.social.service.account.region;

import com.melsarix.social.service.ServiceLifecycle;

public interface RegionPresenter extends ServiceLifecycle {

    void reloadRegions();

    void loadRegions();

}
