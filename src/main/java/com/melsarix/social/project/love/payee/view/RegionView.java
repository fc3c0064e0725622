/*
 * Callbacks a region picker receives, one list per level (provinces, cities, districts), plus a
 * shared error channel.
 */
package com.melsarix.social.project.love.payee.view;

import com.melsarix.social.bean.account.region.Region;

import java.util.List;

public interface RegionView {

    void showProvinces(List<Region> regions);

    void showCities(List<Region> regions);

    void showDistricts(List<Region> regions);

    void showError(String message);
}
