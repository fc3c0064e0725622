/*
 * Callbacks a region picker screen implements: receiving province, city and district lists,
 * reporting chosen regions, closing, and reporting whether its dialog shows.
 */
package com.melsarix.social.project.love.dialog;

import com.melsarix.social.bean.account.region.Region;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface RegionPickerView extends InteractionView {

    void showProvinces(List<Region> list);
    void showDistricts(List<Region> list);
    void showCities(List<Region> list);
    void dismiss4();
    void onRegionsSelected(List<Region> regions);
    boolean isDialogShowing();
}
