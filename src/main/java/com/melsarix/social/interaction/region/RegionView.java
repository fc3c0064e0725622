/*
 * Screen side of the region picker: shows one level of regions at a time and receives the result
 * code, address text and chosen ids.
 */
package com.melsarix.social.interaction.region;

import com.melsarix.social.bean.account.region.Region;
import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface RegionView extends InteractionView {
    void showRegions(List<Region> regions);

    void returnResult(int resultCode, String addressStr, RegionBean selectedRegion);
}
