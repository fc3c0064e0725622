/*
 * Receives the result of a region load: the region list, or an error message text.
 */
package com.melsarix.social.service.account.region;

import com.melsarix.social.bean.account.region.Region;

import java.util.List;

public interface RegionView {

    void showRegions(List<Region> regions);

    void showError2(String message);
}
