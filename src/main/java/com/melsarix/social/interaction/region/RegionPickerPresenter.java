/*
 * Runs a drill-down region picker over region data stored in a global Realm. handleIntent reads
 * the intent action, makes sure local data exists by reloading or loading it through
 * RegionPresenterImpl, and otherwise shows the provinces. Each onRegionSelected call records the
 * chosen id and name, then either lists that region's children or finishes. It finishes when the
 * action's level is reached or a level has no children, returning the built address text and
 * RegionBean with RESULT_OK. Background loads report back through showRegions and showError.
 */
package com.melsarix.social.interaction.region;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.bean.account.region.RegionTextBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.realm.global.RegionRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.region.RegionPresenter;
import com.melsarix.social.service.region.RegionPresenterImpl;
import com.melsarix.social.service.region.RegionView;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RegionPickerPresenter extends BasePresenter implements RegionSelectView, RegionView {

    private RegionPickerView view;
    private RegionPresenter regionService;
    /**
     * Set by handleIntent; onRegionSelected reads it without a null check, so handleIntent must
     * run first with a valid action.
     */
    private String action;

    /**
     * Region and address build up across taps. They are created on the first selection and never
     * reset, so ids and names from earlier levels stay.
     */
    private RegionBean region;
    private RegionTextBean address;

    public RegionPickerPresenter(Context context, RegionPickerView view) {
        super(context);
        this.view = view;
        this.regionService = new RegionPresenterImpl(context, this);
    }

    /**
     * 按上级地区 id 读取下级地区
     */
    private List<RegionItemBean> loadChildRegions(int id) {
        // Each RegionRealm is copied into a RegionItemBean before the realm closes, so the list
        // stays usable afterwards; the finally block closes the realm even if the query throws.
        List<RegionItemBean> regions = null;
        Realm realm = RealmHelper.getGlobalRealm();
        try {
            RealmResults<RegionRealm> regionRealms = RealmConstants.Region.getRegionsByParentId(realm, id);
            regions = new ArrayList<>(regionRealms.size());
            for (RegionRealm r : regionRealms) {
                regions.add(new RegionItemBean(r));
            }
        } finally {
            realm.close();
        }
        return regions;
    }

    private List<RegionItemBean> loadRegionsByType(int type) {
        // Same copy-then-close pattern as loadChildRegions, but filtered by region type instead of
        // parent id.
        List<RegionItemBean> regions = null;
        Realm realm = RealmHelper.getGlobalRealm();
        try {
            RealmResults<RegionRealm> regionRealms = RealmConstants.Region.getRegionsByType(realm, type);
            regions = new ArrayList<>(regionRealms.size());
            for (RegionRealm r : regionRealms) {
                regions.add(new RegionItemBean(r));
            }
        } finally {
            realm.close();
        }
        return regions;
    }

    /**
     * 提交选择结果
     */
    private void submitSelection() {
        // The address text is built from the accumulated names and returned together with the id
        // bean.
        String content = RealmConstants.Region.makeAddress(address);
        view.returnResult(Activity.RESULT_OK, content, region);
    }

    @Override
    public void handleIntent(Intent intent) {
        action = intent.getAction();
        List<RegionItemBean> items = null;

        // A missing or unknown action completes the page at once without returning a result.
        if (TextUtils.isEmpty(action) || !(action.equals("selectCity")
                || action.equals("selectArea")
                || action.equals("selectProvince"))) {
            view.onComplete();
            return;
        }
        PreferenceHelper spUtils = PreferenceHelper.init(context);
        // A missing key reads as 0, which is below 1, so the first run always calls reloadRegions.
        int version = spUtils.getIntOr("regions_version", 0);

        // 本地地区数据版本过旧时重新加载
        if (version < 1) {
            view.showLoading();
            regionService.reloadRegions();
        } else if (!RealmConstants.Region.hasRegions()) {
            view.showLoading();
            regionService.loadRegions();
        } else {
            // 类型 0 为省份
            items = loadRegionsByType(0);
            view.showRegions(items);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Hides loading and shows the message; the region list already shown stays unchanged.
        view.hideLoading();
        ToastUtil2.showCenteredShort(getContext(), errorMsg);
    }


    @Override
    public void showRegions(List<RegionItemBean> regions) {
        view.hideLoading();
        view.showRegions(regions);
    }

    @Override
    public void onDestroy() {
        regionService.onDestroy();
    }

    @Override
    public void onRegionSelected(RegionItemBean region) {
        // Created on the first tap, so later taps only overwrite the fields of their own level.
        if (this.region == null) {
            this.region = new RegionBean();
        }

        if (this.address == null) {
            this.address = new RegionTextBean();
        }

        // Types 0 to 2 are handled; any other type changes nothing.
        switch (region.type) {
            case 0: // 省份
                this.region.provinceId = region.id;
                // For a province where isSpecialProvince is true, the title is not written, so it
                // keeps its earlier value.
                if (!RealmConstants.Region.isSpecialProvince(this.region.provinceId)) {
                    address.title = region.name;
                }
                if (action.equals("selectProvince")) {
                    submitSelection();
                    view.onComplete();
                } else {
                    List<RegionItemBean> children = loadChildRegions(region.id);
                    // A province without cities finishes here. For example, under selectArea only
                    // the province id and title are returned.
                    if (children.isEmpty()) {
                        submitSelection();
                        view.onComplete();
                    } else {
                        view.showRegions(children);
                    }
                }
                break;
            case 1: // 城市
                this.region.cityId = region.id;
                address.subtitle = region.name;
                if (action.equals("selectCity")) {
                    submitSelection();
                    view.onComplete();
                } else {
                    List<RegionItemBean> children = loadChildRegions(region.id);
                    if (children.isEmpty()) {
                        submitSelection();
                        view.onComplete();
                    } else {
                        view.showRegions(children);
                    }
                }
                break;
            case 2: // 区县
                this.region.areaId = region.id;
                address.hint = region.name;
                // Area is the deepest level: no children are looked up, and the result is returned
                // only under selectArea.
                if (action.equals("selectArea")) {
                    submitSelection();
                    view.onComplete();
                }
                break;
        }
    }


}
