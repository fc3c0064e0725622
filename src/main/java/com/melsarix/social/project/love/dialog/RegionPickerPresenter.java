/*
 * Holds the province, district and city lists shown by the dialog's wheels and keeps them
 * consistent as selections change. Child regions are fetched through a RegionRequester, and the
 * results return through the RegionView methods showProvinces, showCities and showDistricts. These
 * refill the province, district and city lists respectively, push each list to the dialog, and
 * then request the first entry's children for the next level. When the unlimited option is on,
 * every list starts with one shared unlimitedRegion. Choosing it fills the lower levels with that
 * entry alone, with no request. confirmSelection checks indices and parent ids before returning
 * the chosen regions.
 */
package com.melsarix.social.project.love.dialog;

import android.content.Context;

import com.melsarix.social.bean.account.region.Region;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.project.love.dialog.WheelViewAddressDialog.LevelType;
import com.melsarix.social.project.love.payee.view.RegionView;
import com.melsarix.social.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RegionPickerPresenter extends BaseInteraction implements RegionPickerContract, RegionView {

    /**
     * Entries are recognised by name: unlimitedLabel marks the unlimited option and blankLabel
     * marks the placeholder, which is ignored when selected.
     */
    private String unlimitedLabel = "不限";
    private String blankLabel = " ";
    private Region unlimitedRegion = new Region(unlimitedLabel);

    private RegionRequester requester;
    private RegionPickerView view;

    private List<Region> provinces;
    private List<Region> districts;
    private List<Region> cities;

    private LevelType level;

    public RegionPickerPresenter(Context context, RegionPickerView view, LevelType level) {
        super(context);
        this.view = view;
        this.requester = new RegionPresenter(context, this);
        this.level = level;
        // The same placeholder object starts each list so every wheel has one row before data
        // arrives; cities is created only at LEVEL_THREE and stays null otherwise.
        Region region = new Region();
        region.name = blankLabel;

        provinces = new ArrayList<>();
        provinces.add(region);

        districts = new ArrayList<>();
        districts.add(region);


        if(level == LevelType.LEVEL_THREE) {
            cities = new ArrayList<>();
            cities.add(region);
        }


    }

    @Override
    public void load() {
        requester.loadProvinces();
    }

    @Override
    public void confirmSelection(int p, int d, int city) {
        // Any out-of-range position returns silently, leaving the dialog open.
        if (!isValidIndex(provinces, p)) return;
        if (!isValidIndex(districts, d)) return;
        if(level == LevelType.LEVEL_THREE) {
            if (!isValidIndex(cities, city)) return;
        }


        Region province = provinces.get(p);
        Region district = districts.get(d);


        // Rejects a stale combination, for example province id 11 with a district whose parentId
        // is 12 because the district list has not been refilled yet; entries with id 0 skip the
        // check.
        if (district.id != 0 && district.parentId != province.id) return;
        if(level == LevelType.LEVEL_THREE) {
            Region cityItem = cities.get(city);
            if (cityItem.id != 0 && cityItem.parentId != district.id) return;
        }

        // The result is ordered province, district and then city at three levels.
        List<Region> selected = new ArrayList<>();
        selected.add(provinces.get(p));
        selected.add(districts.get(d));
        if(level == LevelType.LEVEL_THREE) {
            selected.add(cities.get(city));
        }
        view.onRegionsSelected(selected);
    }

    @Override
    public List<Region> getProvinces() {
        return provinces;
    }

    @Override
    public List<Region> getDistricts() {
        return districts;
    }

    @Override
    public List<Region> getCities() {
        return cities;
    }

    /**
     * A null list counts as invalid; a valid index lies between 0 and size - 1.
     */
    private boolean isValidIndex(List<Region> regions, int index) {
        if (regions != null) {
            return index > -1 && index < regions.size();
        }
        return false;
    }


    @Override
    public void release() {
        super.release();
        requester.release();
        // Clearing view makes later callbacks return at their view == null checks.
        view = null;
    }

    @Override
    public void showProvinces(List<Region> regions) {
        if (regions == null || regions.isEmpty() || view == null) return;
        this.provinces.clear();
        // With the unlimited option on, index 0 becomes the unlimited entry, so the branch below
        // fills the lower levels with it instead of requesting them.
        if (view.isDialogShowing()) {
            this.provinces.add(unlimitedRegion);
        }
        this.provinces.addAll(regions);
        this.view.showDistricts(provinces);
        if (unlimitedLabel.equals(this.provinces.get(0).name)) {
            districts.clear();
            districts.add(unlimitedRegion);
            this.view.showProvinces(districts);
            if(level == LevelType.LEVEL_THREE){
                cities.clear();
                cities.add(unlimitedRegion);
                view.showCities(cities);
            }
        } else {
            // Uses regions.get(0), the first loaded province, so its districts are requested at
            // level 2 to match the wheel's first row.
            requester.requestSubRegions(regions.get(0).id, 2);
        }
    }

    @Override
    public void showCities(List<Region> regions) {
        if (regions == null || regions.isEmpty() || view == null) return;
        // Refills districts from a level-2 result, adding the unlimited entry first when that
        // option is on.
        districts.clear();
        if (view.isDialogShowing()) {
            districts.add(unlimitedRegion);
        }
        districts.addAll(regions);
        this.view.showProvinces(districts);

        if(level == LevelType.LEVEL_THREE) {
            if (unlimitedLabel.equals(this.districts.get(0).name)) {
                cities.clear();
                cities.add(unlimitedRegion);
                view.showCities(cities);
            } else {
                // At three levels, requests the cities of the first loaded district.
                requester.requestSubRegions(regions.get(0).id, 3);
            }
        }
    }

    @Override
    public void showDistricts(List<Region> regions) {
        if (regions == null || regions.isEmpty() || view == null) return;
        // Refills the city list, adding the unlimited entry first when that option is on.
        this.cities.clear();
        if (view.isDialogShowing()) {
            cities.add(unlimitedRegion);
        }
        cities.addAll(regions);
        this.view.showCities(cities);
    }


    @Override
    public void showError(String errMsg) {
        // A load error is shown as a toast and the whole dialog is closed.
        ToastUtil.showShort(errMsg);
        if (view != null) this.view.dismiss4();
    }

    @Override
    public void onProvinceSelected(int index, Region region) {
        if (index < 0 || index > provinces.size() - 1) return;
        // Selecting the blank placeholder requests nothing.
        if (blankLabel.equals(provinces.get(index).name)) return;

        // Choosing unlimited replaces the lower levels with the unlimited entry alone and returns
        // without a request.
        if (unlimitedLabel.equals(provinces.get(index).name) && view != null) { // 否则不调用接口
            districts.clear();
            districts.add(unlimitedRegion);
            this.view.showProvinces(districts);
            if(level == LevelType.LEVEL_THREE) {
                cities.clear();
                cities.add(unlimitedRegion);
                view.showCities(cities);
            }
            return;
        }
        // region comes from the wheel callback; its id is the parent for the level-2 request.
        requester.requestSubRegions(region.id, 2);
    }

    @Override
    public void onDistrictSelected(int index, Region region) {
        if (index < 0 || index > districts.size() - 1) return;
        if (blankLabel.equals(districts.get(index).name)) return;


        // At three levels an unlimited district resets the cities to the unlimited entry alone
        // without a request.
        if (unlimitedLabel.equals(districts.get(index).name) && view != null && level == LevelType.LEVEL_THREE) {
            cities.clear();
            cities.add(unlimitedRegion);
            view.showCities(cities);
            return;
        }
        if (level == LevelType.LEVEL_THREE) requester.requestSubRegions(region.id, 3);
    }
}
