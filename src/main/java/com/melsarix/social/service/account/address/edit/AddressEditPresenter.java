/*
 * Declares the address editor: region and address id are stored first, then add, update and delete
 * send requests built from them.
 */
package com.melsarix.social.service.account.address.edit;

import com.melsarix.social.service.ServiceLifecycle;

public interface AddressEditPresenter extends ServiceLifecycle {

    void setRegion(int provinceId, int cityId, int areaId);

    boolean hasRegion();

    void setAddressId(int addressId);

    void addAddress(String recipient, String phone, boolean checked, String address);

    void updateAddress(String recipient, String phone, boolean checked, String address);

    void deleteAddress();
}
