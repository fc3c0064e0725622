/*
 * Contract for loading or reloading regions, with DestroyListener for teardown.
 */
package com.melsarix.social.service.region;

import com.melsarix.social.service.DestroyListener;

public interface RegionPresenter extends DestroyListener {
    void loadRegions();

    void reloadRegions();
}
