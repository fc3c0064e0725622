/*
 * Implements LocationStore on shared preferences through PreferenceHelper. The region list is
 * stored as one JSON string, and the success flag as a boolean, each under a fixed key.
 */
package com.melsarix.social.home.a;

import android.content.Context;

import com.melsarix.social.bean.account.region.Region;
import com.melsarix.social.util.JsonHelper;
import com.melsarix.social.util.PreferenceHelper;

import java.util.List;

/**
 * Home页面的缓存信息
 */
public class SharedPrefsLocationStore implements LocationStore {
    private Context context;

    public SharedPrefsLocationStore(Context context) {
        this.context = context;
    }

    @Override
    public String getAddress() {
        // Returns the raw JSON string written by saveAddress, not a list, so callers must parse it
        // themselves.
        return PreferenceHelper.init(context).getString("home_address");
    }

    @Override
    public void saveAddress(List<Region> list) {
        // The whole list is serialized with Gson, so each save replaces the previous address
        // completely.
        String region=JsonHelper.getInstance().getGson().toJson(list);
        PreferenceHelper.init(context).putString("home_address",region);
    }

    @Override
    public boolean isLocationSuccess() {
        // Defaults to false until markLocationSuccess has run; no method here sets it back to
        // false.
        return PreferenceHelper.init(context).getBooleanOr("is_location_success",false);
    }

    @Override
    public void markLocationSuccess() {
        PreferenceHelper.init(context).putBooleanSync("is_location_success",true);
    }

}
