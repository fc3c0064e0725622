/*
 * Contract the address dialog relies on: it binds its wheels to the province, district and city
 * lists, calls start, forwards wheel selections and finally confirms the chosen positions.
 */
package com.melsarix.social.project.love.dialog;

import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.interaction.Presenter;

import java.util.List;

public interface AddressPresenter extends Presenter {

    List<RegionItemBean> getProvinces();

    List<RegionItemBean> getCities();

    void start();

    void confirmSelection(int provincePosition, int districtPosition, int cityPosition);

    void onDistrictSelected(int position, RegionItemBean data);

    void onProvinceSelected(int position, RegionItemBean data);

    List<RegionItemBean> getDistricts();
}
