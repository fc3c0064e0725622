/*
 * Runs a region picker that goes one level at a time. The intent action decides whether the pick
 * ends at province, city or area. Regions come from a local Realm store, or from a load service
 * when the store is empty or its version is old. Each tap shows the children of the tapped region.
 * Ids and names build up in selectedRegion and address across taps until finishSelection returns
 * them.
 */
package com.melsarix.social.interaction.region;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.account.region.Region;
import com.melsarix.social.bean.account.region.RegionTextBean;
import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.realm.global.RegionRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.account.region.RegionPresenterImpl;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.widget.lvmaomao.toast.ToastUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RegionPresenter extends BaseInteraction implements RegionActions, com.melsarix.social.service.account.region.RegionView {

    private RegionView view;
    private com.melsarix.social.service.account.region.RegionPresenter regionService;

    /**
     * Once handleIntent accepts it, this is one of selectProvince, selectCity or selectArea.
     * onRegionClicked compares each tap against it to find the last level.
     */
    private String action;
    /**
     * Created on the first tap and filled level by level, so ids from earlier taps stay set while
     * later levels are picked.
     */
    private RegionBean selectedRegion;
    private RegionTextBean address;

    public RegionPresenter(Context context, RegionView view) {
        super(context);
        this.view = view;
        this.regionService = new RegionPresenterImpl(context, this);
    }

    @Override
    public void handleIntent(Intent intent) {
        action = intent.getAction();
        if (!TextUtils.isEmpty(action)
                && (action.equals("selectCity")
                || action.equals("selectArea")
                || action.equals("selectProvince"))) {
            // A stored regions_version below 1, including the default 0 when the key is missing,
            // forces a full reload instead of a normal load.
            int version = PreferenceHelper.init(context).getIntOr("regions_version", 0);
            //版本号不对时，需要重新拉取更新
            if (version < 1) {
                view.showEmptyState();
                regionService.reloadRegions();
            } else {
                //先从本地获取
                if (!RealmConstants.Region.hasRegions()) {
                    // No regions are stored yet, so the service fetches them and answers through
                    // onRegionsLoaded.
                    view.showEmptyState();
                    regionService.loadRegions();
                } else {
                    // type 0: provinces
                    List<Region> list = loadRegionsByType(0);
                    // Regions are already stored, so the province list shows with no request.
                    view.showRegions(list);
                }
            }
        } else {
            view.finishView();
        }
    }

    /**
     * Copies each Realm row into a plain Region before the finally block closes the Realm, so the
     * list stays usable after the close.
     */
    private List<Region> loadRegionsByType(int type) {
        Realm realm = RealmHelper.getGlobalRealm();
        try {
            RealmResults<RegionRealm> results = RealmConstants.Region.getRegionsByType(realm, type);
            List<Region> list = new ArrayList<>(results.size());
            for (RegionRealm realmBean : results) {
                list.add(new Region(realmBean));
            }
            return list;
        } finally {
            realm.close();
        }
    }

    /**
     * Same copy-then-close pattern, picking the children of parentId. An empty result is treated
     * as "no next level".
     */
    private List<Region> loadRegionsByParent(int parentId) {
        Realm realm = RealmHelper.getGlobalRealm();
        try {
            RealmResults<RegionRealm> results = RealmConstants.Region.getRegionsByParentId(realm, parentId);
            List<Region> list = new ArrayList<>(results.size());
            for (RegionRealm realmBean : results) {
                list.add(new Region(realmBean));
            }
            return list;
        } finally {
            realm.close();
        }
    }

    @Override
    public void onRegionClicked(Region item) {
        if (selectedRegion == null) {
            selectedRegion = new RegionBean();
        }
        if (address == null) {
            address = new RegionTextBean();
        }
        //region new option click action
        switch (item.type) {
            case 0:
                //region province option click action
                selectedRegion.provinceId = item.id;
                // Special provinces still set provinceId but leave provinceName unset.
                if (!RealmConstants.Region.isSpecialProvince(item.id)) {
                    address.title = item.name;
                }
                // selectProvince ends here. For selectCity or selectArea, the children of the
                // province are shown next.
                if (action.equals("selectProvince")) {
                    finishSelection();
                    view.finishView();
                } else {
                    List<Region> regions = loadRegionsByParent(item.id);
                    // A province with no stored children ends the pick early even when a deeper
                    // level was asked for, e.g. selectArea on a province with no cities.
                    if (regions.isEmpty()) {
                        finishSelection();
                        view.finishView();
                    } else {
                        view.showRegions(regions);
                    }
                }
                //endregion
                break;
            case 1:
                //region city option click action
                selectedRegion.cityId = item.id;
                address.subtitle = item.name;
                // selectCity ends at the city. selectArea moves on to its districts, or finishes
                // if there are none.
                if (action.equals("selectCity")) {
                    finishSelection();
                    view.finishView();
                } else {
                    List<Region> regions = loadRegionsByParent(item.id);
                    if (regions.isEmpty()) {
                        finishSelection();
                        view.finishView();
                    } else {
                        view.showRegions(regions);
                    }
                }
                //endregion
                break;
            case 2:
                //region district option click action
                selectedRegion.areaId = item.id;
                address.hint = item.name;
                // A district ends the flow only for selectArea. With any other action, a type 2
                // tap just records the id and name.
                if (action.equals("selectArea")) {
                    finishSelection();
                    view.finishView();
                }
                //endregion
                break;
        }
        //endregion
    }

    /**
     * Builds the address text from the collected names and returns it with the chosen ids as
     * RESULT_OK. Each caller then closes the view.
     */
    private void finishSelection() {
        String addressStr = RealmConstants.Region.makeAddress(address);
        view.returnResult(Activity.RESULT_OK, addressStr, selectedRegion);
    }

    //region regions load listener
    @Override
    public void showRegions(List<Region> list) {
        view.showNetworkError();
        view.showRegions(list);
    }
    //endregion

    @Override
    public void showError2(String error) {
        view.showNetworkError();
        ToastUtil.showInContext(getContext(), error);
    }

    @Override
    public void release() {
        regionService.release();
    }
}
