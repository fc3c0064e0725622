/*
 * Operations the dialog calls on its presenter: start loading, expose the backing lists for each
 * wheel, report wheel selections, and confirm the chosen positions.
 */
package com.melsarix.social.project.love.dialog;

import com.melsarix.social.bean.account.region.Region;
import com.melsarix.social.interaction.Interaction;

import java.util.List;

public interface RegionPickerContract extends Interaction {
    void load();
    List<Region> getProvinces();
    List<Region> getCities();
    List<Region> getDistricts();
    void onProvinceSelected(int index, Region region);
    void onDistrictSelected(int index, Region region);
    /**
     * The arguments are the wheel positions for province, district and city; the dialog passes -1
     * for the city at two levels.
     */
    void confirmSelection(int id, int id2, int id3);
}
