/*
 * Drives the cascading region wheels of the address dialog. start asks the model for the top list,
 * and the model, built with this object as its RegionView, delivers results through those
 * callbacks. Each callback refills one backing list in place and, where a lower level exists,
 * loads the children of its first real entry. Names are crossed: showDistricts fills provinces,
 * showCities fills districts and showProvinces fills cities. On the view, showCities,
 * showProvinces and showTowns reset the first, second and third wheels, and showDistricts receives
 * the confirmed choice.
 */
package com.melsarix.social.project.love.dialog;

import android.content.Context;

import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.love.dialog.WheelViewAddressDialog.AddressLevel;
import com.melsarix.social.project.love.model.callback.RegionView;
import com.melsarix.social.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressPresenterImpl extends BasePresenter implements AddressPresenter, RegionView {
    private AddressModel model;
    private RegionSelectView view;
    private List<RegionItemBean> provinces;
    private List<RegionItemBean> cities;
    private List<RegionItemBean> districts;
    /**
     * Name of the wildcard entry; a selection with this name is resolved here without a model
     * load.
     */
    private String unlimitedText = "不限";
    /**
     * Name of the initial filler row; selecting it does nothing.
     */
    private String placeholderText = " ";
    /**
     * One shared wildcard instance, reused in all three lists.
     */
    private RegionItemBean unlimitedRegion = new RegionItemBean("不限");
    private AddressLevel level;

    /**
     * Seeds each list with one shared blank-named item so the wheels have a row before data
     * arrives; the city list is created only at LEVEL_THREE and stays null at LEVEL_SECOND.
     */
    public AddressPresenterImpl(Context context, RegionSelectView view, AddressLevel addressLevel) {
        super(context);
        this.view = view;
        model = new RegionPresenter(context, this);
        this.level = addressLevel;
        RegionItemBean item = new RegionItemBean();
        item.name = placeholderText;
        provinces = new ArrayList<>();
        provinces.add(item);
        districts = new ArrayList<>();
        districts.add(item);
        if (addressLevel == AddressLevel.LEVEL_THREE) {
            cities = new ArrayList<>();
            cities.add(item);
        }

    }

    @Override
    public List<RegionItemBean> getProvinces() {
        return provinces;
    }

    @Override
    public List<RegionItemBean> getCities() {
        return cities;
    }


    @Override
    public void start() {
        model.loadProvinces();
    }

    @Override
    public void onProvinceSelected(int position, RegionItemBean data) {
        // Positions outside the list and the filler row are ignored, so a wheel event before real
        // data arrives triggers nothing; with an empty list, size - 1 is -1 and every position is
        // rejected.
        if (position < 0 || position > provinces.size() - 1) {
            return;
        }
        if (placeholderText.equals(provinces.get(position).name)) {
            return;
        }
        // A wildcard province makes both lower wheels wildcard-only without loading; any other
        // province loads its children with version 2.
        if (unlimitedText.equals(provinces.get(position).name) && view != null) {//如果是不限,不用走接口
            districts.clear();
            districts.add(unlimitedRegion);
            view.showProvinces(districts);
            if (level == AddressLevel.LEVEL_THREE) {
                cities.clear();
                cities.add(unlimitedRegion);
                view.showTowns(cities);
            }
            return;
        }
        model.loadChildRegions(data.id, 2);
    }

    @Override
    public void showProvinces(List<RegionItemBean> regions) {
        // Receives the lowest level into the city list; a null or empty result keeps the previous
        // cities. With unlimited allowed the wildcard goes first, so three towns give a four-row
        // wheel. Nothing further is loaded from here.
        if (regions == null || regions.isEmpty()) {
            return;
        }
        if (view != null) {
            cities.clear();
            if (view.isActive()) {
                cities.add(unlimitedRegion);
            }
            cities.addAll(regions);
            view.showTowns(cities);
        }
    }

    /**
     * Receives the middle level into the district list. At three levels it cascades to the wheel's
     * top row: a leading wildcard gives wildcard cities directly, otherwise the children of the
     * first real region are loaded with version 3.
     */
    @Override
    public void showCities(List<RegionItemBean> regions) {
        if (regions == null || regions.isEmpty()) {
            return;
        }
        if (view != null) {
            districts.clear();
            if (view.isActive()) {
                districts.add(unlimitedRegion);
            }
            districts.addAll(regions);
            view.showProvinces(districts);
            if (level == AddressLevel.LEVEL_THREE) {
                if (unlimitedText.equals(districts.get(0).name)) {////如果是不限,不用走接口
                    cities.clear();
                    cities.add(unlimitedRegion);
                    view.showTowns(cities);
                } else {
                    model.loadChildRegions(regions.get(0).id, 3);
                }
            }
        }
    }

    /**
     * Receives the top level into the province list for the first wheel. The lower wheels then
     * follow its top row: they become wildcard-only when the wildcard leads, otherwise the
     * children of the first real region are loaded with version 2.
     */
    @Override
    public void showDistricts(List<RegionItemBean> regions) {
        if (regions == null || regions.isEmpty()) {
            return;
        }
        if (view != null) {
            provinces.clear();
            if (view.isActive()) {
                provinces.add(unlimitedRegion);
            }
            provinces.addAll(regions);
            view.showCities(provinces);

            if (unlimitedText.equals(provinces.get(0).name)) {
                districts.clear();
                districts.add(unlimitedRegion);
                view.showProvinces(districts);
                if (level == AddressLevel.LEVEL_THREE) {
                    cities.clear();
                    cities.add(unlimitedRegion);
                    view.showTowns(cities);
                }
            } else {
                model.loadChildRegions(regions.get(0).id, 2);
            }
        }
    }

    @Override
    public List<RegionItemBean> getDistricts() {
        return districts;
    }

    /**
     * Destroys the model and drops the view; later list callbacks then update no wheel, since each
     * checks the view for null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
        view = null;
    }

    /**
     * Shows the reason centred and asks the view to clear its selection, which in the dialog
     * closes it.
     */
    @Override
    public void showRegionError(String reason) {
        ToastUtils.showCenteredShort(reason);
        view.clearSelection();
    }

    /**
     * Validates every position, then checks the parent chain before handing the regions to the
     * view's showDistricts. An entry with id 0 skips its check; otherwise its parentId must equal
     * the id of the entry above. For example, a district with parentId 11 passes under province
     * 11, but under province 12 the method returns and nothing is delivered. At LEVEL_SECOND the
     * city position is never read, so the -1 the dialog passes is not checked.
     */
    @Override
    public void confirmSelection(int provincePosition, int districtPosition, int cityPosition) {
        if (!isValidIndex(provinces, provincePosition)) {//判断省
            return;
        }
        if (!isValidIndex(districts, districtPosition)) {//判断市
            return;
        }
        if (level == AddressLevel.LEVEL_THREE) {//判断地区
            if (!isValidIndex(cities, cityPosition)) {
                return;
            }
        }
        RegionItemBean provinceRegion = provinces.get(provincePosition);
        RegionItemBean districtRegion = districts.get(districtPosition);
        if (districtRegion.id != 0) {
            if (districtRegion.parentId != provinceRegion.id) {//证明数据异常，那就不允许定位
                return;
            }
        }
        if (level == AddressLevel.LEVEL_THREE) {
            RegionItemBean regionBean = cities.get(cityPosition);
            if (regionBean.id != 0) {
                if (regionBean.parentId != districtRegion.id) {//证明数据异常，那就不允许定位
                    return;
                }
            }
        }
        // Two entries, or three at LEVEL_THREE, in province, district, city order.
        List<RegionItemBean> items = new ArrayList<RegionItemBean>();
        items.add(provinces.get(provincePosition));
        items.add(districts.get(districtPosition));
        if (level == AddressLevel.LEVEL_THREE) {
            RegionItemBean cityRegion = cities.get(cityPosition);
            if (cityRegion != null) {
                // Returns a blank-named copy in place of "不限", so the shared item keeps its name.
                if (cityRegion.id == 0) {
                    cityRegion = new RegionItemBean("");//如果是不限
                }
            }
            items.add(cityRegion);
        }
        view.showDistricts(items);
    }

    /**
     * False for a null list or any position outside 0..size-1, so -1 fails.
     */
    private boolean isValidIndex(List<RegionItemBean> list, int position) {
        return list != null && position > -1 && position < list.size();
    }

    @Override
    public void onDistrictSelected(int position, RegionItemBean data) {
        // Same filtering as for provinces: out-of-range positions and the filler row are dropped.
        if (position < 0 || position > districts.size() - 1) {
            return;
        }
        if (placeholderText.equals(districts.get(position).name)) {
            return;
        }
        // The wildcard shortcut applies only at three levels; otherwise the selection falls
        // through to a load with version 3.
        if (unlimitedText.equals(districts.get(position).name) && view != null
                && level == AddressLevel.LEVEL_THREE) {//如果是不限,不用走接口
            cities.clear();
            cities.add(unlimitedRegion);
            view.showTowns(cities);
            return;
        }
        model.loadChildRegions(data.id, 3);
    }


}
