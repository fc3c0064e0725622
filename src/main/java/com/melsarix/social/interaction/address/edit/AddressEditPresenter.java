/*
 * Presenter contract for the address edit screen: read the launching intent, validate and save the
 * form, load regions, accept a picked region, and release resources on destroy.
 */
package com.melsarix.social.interaction.address.edit;

import android.content.Intent;

import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.interaction.Presenter;

public interface AddressEditPresenter extends Presenter {
    void handleIntent(Intent intent);

    void saveAddress(String recipient, String phone, boolean defaultAddress, String address);

    void loadRegions();

    void setRegion(RegionBean o);

    @Override
    void onDestroy();
}
