/*
 * Looks up regions by name or id in a Realm table that is filled from the regions.json asset. A
 * stored "regions_version" below 1 triggers that import before a lookup. The import sets version 1
 * only after its transaction commits. Each query opens the global Realm, converts what it finds
 * into RegionItemBean objects, and closes the Realm before returning. Each instance keeps its
 * context and a one-time retry flag; release drops the context.
 */
package com.melsarix.social.util;

import android.content.Context;

import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.realm.global.RegionRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class RegionHelper {
    private Context context;

    /**
     * Allows one forced reimport per instance when an id lookup misses. Once it is used, it stays
     * false for the life of this helper.
     */
    private boolean canRetryImport = true;

    public RegionHelper(Context context) {
        this.context = context;
    }

    /**
     * 根据城市名搜索
     */
    public RegionItemBean findRegionByName(String name, int parentId) {
        int version = PreferenceHelper.init(context).getIntOr("regions_version", 0);
        if (version < 1) {
            try {
                importRegionsFromAssets();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A failed import is only printed, so the lookup still runs against whatever the table
        // holds. When nothing matches, the caller gets a bean built from the fixed label instead
        // of null.
        RegionItemBean item = findRegionByNameFuzzy(name, parentId);
        if (item == null) {
            item = new RegionItemBean("不限");
        }
        return item;
    }

    /**
     * 根据城市id搜索
     */
    public RegionItemBean getRegionById(int id) {
        RegionItemBean regionItemBean = null;
        // Id 0 returns that same fixed-label bean without touching preferences or Realm.
        if (id == 0) {
            regionItemBean = new RegionItemBean("不限");
            return regionItemBean;
        }
        int version = PreferenceHelper.init(context).getIntOr("regions_version", 0);

        if (version < 1) {
            try {
                importRegionsFromAssets();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        regionItemBean = queryRegionById(id);
        // On a miss, the version is reset to 0 and the method calls itself, which reimports the
        // asset and queries again. The flag is now false, so a second miss returns null and the
        // recursion goes only one level deep.
        if (regionItemBean == null && canRetryImport) {
            //如果没有找到,那么就将清空版本，重新获取,只能获取一次
            PreferenceHelper.init(context).putIntSync("regions_version", 0);
            canRetryImport = false;
            regionItemBean = getRegionById(id);
        }
        return regionItemBean;
    }

    private void importRegionsFromAssets() throws IOException {
        InputStream inputStream = context.getAssets().open("regions.json");
        Realm realm = RealmHelper.getGlobalRealm();
        // Existing rows are deleted and the JSON is loaded in the same transaction, so a committed
        // import replaces the table instead of adding duplicates.
        try {
            realm.beginTransaction();
            realm.delete(RegionRealm.class);
            realm.createAllFromJson(RegionRealm.class, inputStream);
            realm.commitTransaction();
            // The version is written only after the commit, so a failed import is tried again on
            // the next lookup.
            PreferenceHelper.init(context).putIntSync("regions_version", 1);
        } catch (IOException e) {
            // An IOException rolls the transaction back and is not rethrown. The caller sees no
            // error, and the version stays as it was.
            realm.cancelTransaction();
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * After this call the helper has no context left for preferences or assets.
     */
    public void release() {
        if (context != null) {
            context = null;
        }
    }

    /**
     * 根据城市id查询
     */
    private RegionItemBean queryRegionById(int id) {
        Realm realm = RealmHelper.getGlobalRealm();
        RegionItemBean resultBean = null;
        try {
            resultBean = new RegionItemBean(RealmConstants.Region.getRegionById(realm, id));
        } catch (Exception exception) {
            resultBean = null;
        } finally {
            realm.close();
        }
        return resultBean;
    }

    /**
     * 模糊搜索，先精确匹配，再去掉"市"或"省"后重试
     */
    private RegionItemBean findRegionByNameFuzzy(String name, int parentId) {
        // Example: "AB市C" with no exact match is retried as "AB", because everything from the last
        // marker onward is cut. A name containing 市 never tries the 省 cut. A name with neither
        // marker returns null after this first query.
        RegionItemBean resultBean = queryRegionsByName(name, parentId);
        if (resultBean != null) {
            //精确匹配了
            return resultBean;
        }
        String areaContent = name;
        if (areaContent.lastIndexOf("市") == -1) {
            if (areaContent.lastIndexOf("省") == -1) {
                return null;
            }
            // 去掉最后一个"省"及其后的内容再搜索
            areaContent = areaContent.substring(0, areaContent.lastIndexOf("省"));
            resultBean = queryRegionsByName(areaContent, parentId);
            if (resultBean != null) {
                return resultBean;
            }
        } else {
            // 去掉最后一个"市"及其后的内容再搜索
            areaContent = areaContent.substring(0, areaContent.lastIndexOf("市"));
            resultBean = queryRegionsByName(areaContent, parentId);
            if (resultBean != null) {
                return resultBean;
            }
        }
        return null;
    }

    /**
     * 按名称查询，返回第一个结果
     */
    private RegionItemBean queryRegionsByName(String name, int parentId) {
        Realm realm = RealmHelper.getGlobalRealm();
        try {
            io.realm.RealmResults<RegionRealm> list = RealmConstants.Region.getRegionsByName(realm, name, parentId);
            // Every match is converted, but only the first is returned; an empty result gives
            // null.
            List<RegionItemBean> resultList = new ArrayList<>(list.size());
            for (RegionRealm regionRealm : list) {
                resultList.add(new RegionItemBean(regionRealm));
            }
            if (!resultList.isEmpty()) {
                return resultList.get(0);
            }
            return null;
        } finally {
            realm.close();
        }
    }
}
