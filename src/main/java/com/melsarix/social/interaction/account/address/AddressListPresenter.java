/*
 * Presenter contract for the address list, adding a refresh trigger and a synchronous address
 * getter to the shared lifecycle.
 */
package com.melsarix.social.interaction.account.address;

import java.util.List;

import com.melsarix.social.bean.account.address.AddressInfo;
import com.melsarix.social.interaction.Interaction;

public interface AddressListPresenter extends Interaction {
    void refresh();

    List<AddressInfo> getAddresses();
}
