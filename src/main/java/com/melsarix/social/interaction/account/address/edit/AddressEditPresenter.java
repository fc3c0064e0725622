/*
 * Presenter contract for the address edit screen: it reads the launching intent, loads an address,
 * accepts the chosen region and saves the form fields.
 */
package com.melsarix.social.interaction.account.address.edit;

import android.content.Intent;

import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.interaction.Interaction;

public interface AddressEditPresenter extends Interaction {
    @Override
    void release();

    void saveAddress(String recipient, String phone, boolean defaultChecked, String detailAddress);

    void loadAddress();

    void handleIntent3(Intent intent);

    void setRegion(RegionBean regionBean);
}
