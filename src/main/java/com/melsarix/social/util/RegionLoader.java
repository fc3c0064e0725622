/*
 * Looks up region records in the global Realm database by name or by id. Before any query it
 * imports regions.json from assets whenever the regions_version preference is below 1. The name
 * path retries with a trailing 市 or 省 removed and returns a 不限 placeholder on a miss. The id path
 * can reset the version once to force a reimport. Every query opens its own Realm and closes it in
 * finally.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.support.annotation.Nullable;

import com.melsarix.social.bean.account.region.Region;
import com.melsarix.social.realm.global.RegionRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 地区信息加载器
 */
public class RegionLoader {
    /**
     * Supplies preferences and assets to every lookup; clearContext sets it to null, so lookups
     * belong before that call.
     */
    private Context context;
    /**
     * 按id查不到地区时，是否还允许重新从assets导入一次地区数据
     */
    private boolean fallbackPending = true;

    public RegionLoader(Context context) {
        this.context = context;
    }

    /**
     * 依据省市县名称查找地区信息
     *
     * @param name  地区名称
     * @param level 地区层级
     *
     * @return region 地区信息
     */
    public Region findRegionByName(String name, int level) {
        // An import failure is only passed to the handler below, and the query still runs against
        // whatever the database already holds.
        int version = PreferenceHelper.init(context).getIntOr("regions_version", 0);
        if (version < 1) {
            try {
                loadRegionsFromAssets();
            } catch (IOException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }
        Region region = queryRegionByNameFallback(name, level);
        if (region == null) {
            // A miss yields a placeholder region rather than null, so this method does not return
            // null.
            return new Region("不限");
        }
        return region;
    }

    /**
     * 依据地区id查找地区信息
     *
     * @param regionId 地区id
     *
     * @return Region 地区信息
     */
    public Region findRegionById(int regionId) {
        // Id 0 short-circuits to the 不限 placeholder without touching preferences or the database.
        if (regionId == 0) {
            return new Region("不限");
        }
        int version = PreferenceHelper.init(context).getIntOr("regions_version", 0);
        if (version < 1) {
            try {
                loadRegionsFromAssets();
            } catch (IOException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }
        Region region = queryRegionById(regionId);
        // This handles stale data. On the first miss the version is reset to 0 and the flag
        // cleared, so the recursive call reimports regions.json and queries again. A second miss
        // returns null. The flag stays false for the life of this loader, so later misses return
        // null at once.
        if (region == null && fallbackPending) {
            PreferenceHelper.init(context).putIntSync("regions_version", 0);
            fallbackPending = false;
            return findRegionById(regionId);
        }
        return region;
    }

    @Nullable
    private Region queryRegionById(int regionId) {
        // Any exception from the lookup or from building the Region becomes null, which is what
        // starts the reimport path in findRegionById; the Realm is closed in finally either way.
        io.realm.Realm realm = RealmHelper.getGlobalRealm();
        try {
            RegionRealm regionRealm = RealmConstants.Region.getRegionById(realm, regionId);
            return new Region(regionRealm);
        } catch (Exception e) {
            return null;
        } finally {
            realm.close();
        }
    }

    /**
     * 从assets目录中加载地区信息
     */
    private void loadRegionsFromAssets() throws IOException {
        // If the asset cannot be opened, the IOException leaves before a Realm is obtained and
        // reaches the caller. The version is written as 1 only after every step in try succeeds.
        // An IOException there goes to realm.cancelTransaction() instead and leaves the version
        // unchanged, so the next lookup tries the import again.
        InputStream inputStream = context.getAssets().open("regions.json");
        io.realm.Realm realm = RealmHelper.getGlobalRealm();
        try {
            realm.beginTransaction();
            realm.delete(RegionRealm.class);
            realm.createAllFromJson(RegionRealm.class, inputStream);
            realm.commitTransaction();
            PreferenceHelper.init(context).putIntSync("regions_version", 1);
        } catch (IOException e) {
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
     * 从数据库中依据地区名称匹配得到地区数据
     *
     * @param name  地区名称
     * @param level 地区等级
     * @return Region 地区信息
     */
    private Region queryRegionByNameFallback(String name, int level) {
        // The exact name is tried first. Otherwise the text before the last 市 is tried, e.g. 杭州市
        // becomes 杭州. Only when there is no 市 is the last 省 stripped, e.g. 浙江省 becomes 浙江.
        Region region = queryRegionsByName(name, level);
        if (region != null) {
            return region;
        }
        if (name.lastIndexOf("市") != -1) {
            region = queryRegionsByName(name.substring(0, name.lastIndexOf("市")), level);
            if (region != null) {
                return region;
            }
        } else if (name.lastIndexOf("省") != -1) {
            region = queryRegionsByName(name.substring(0, name.lastIndexOf("省")), level);
            if (region != null) {
                return region;
            }
        }
        return null;
    }

    /**
     * 在数据库中按地区名称查找地区数据
     *
     * @param name  地区名称
     * @param level 地区层级
     *
     * @return Region 地区信息
     */
    private Region queryRegionsByName(String name, int level) {
        // All matches are copied into Region objects inside try, before finally closes the Realm;
        // only the first is returned, and no match gives null.
        io.realm.Realm realm = RealmHelper.getGlobalRealm();
        try {
            io.realm.RealmResults<RegionRealm> regionRealms = RealmConstants.Region.getRegionsByName(realm, name,
                    level);
            List<Region> regions = new ArrayList<>(regionRealms.size());
            for (RegionRealm regionRealm : regionRealms) {
                regions.add(new Region(regionRealm));
            }
            if (regions.isEmpty()) {
                return null;
            }
            return regions.get(0);
        } finally {
            realm.close();
        }
    }

    public void clearContext() {
        if (context != null) {
            context = null;
        }
    }
}
