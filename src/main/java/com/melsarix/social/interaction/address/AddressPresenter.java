/*
 * Address presenter: requestAddresses triggers a load reported to a view, while getAddresses
 * returns a list directly.
 */
package com.melsarix.social.interaction.address;

import java.util.List;

import com.melsarix.social.bean.account.address.AddressSnapshot;
import com.melsarix.social.interaction.Presenter;

public interface AddressPresenter extends Presenter {

    void requestAddresses();

    List<AddressSnapshot> getAddresses();
}
