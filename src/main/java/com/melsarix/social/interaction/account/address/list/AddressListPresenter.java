/*
 * Presenter contract for the address list screen: loading the list, and deleting an address or
 * making it the default, by address id.
 */
package com.melsarix.social.interaction.account.address.list;

public interface AddressListPresenter extends com.melsarix.social.interaction.account.address.AddressListPresenter {
    void loadAddresses();

    void setDefault(int addressId);

    void deleteAddress(int addressId);
}
