/*
 * Keeps the home address choice through PreferenceHelper. saveAddress writes the region list as
 * JSON under home_address, and getSavedAddress returns that JSON text as stored.
 * markLocationSuccess sets the is_location_success flag to true.
 */
package com.melsarix.social.home.store;

import android.content.Context;

import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.util.GsonHelper;
import com.melsarix.social.util.PreferenceHelper;

import java.util.List;

public class HomeAddressStoreImpl implements HomeAddressStore {

    private Context context;

    public HomeAddressStoreImpl(Context context) {
        this.context = context;
    }

    @Override
    public void saveAddress(List<RegionItemBean> savedAddress) {
        // Gson turns a null list into the JSON text null, and that text is what gets stored.
        String save = GsonHelper.getInstance().getGson().toJson(savedAddress);
        PreferenceHelper.init(context).putStringSync("home_address", save);
    }

    @Override
    public String getSavedAddress() {
        return PreferenceHelper.init(context).getString("home_address");
    }

    @Override
    public void markLocationSuccess() {
        PreferenceHelper.init(context).putBooleanSync("is_location_success", true);
    }
}
