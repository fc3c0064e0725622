/*
 * Declares a listener-based address load plus a conversion from stored address records to display
 * beans; the listener is set before loading.
 */
package com.melsarix.social.service.account.address2;

import com.melsarix.social.bean.account.address.AddressInfo;
import com.melsarix.social.interaction.account.address.AddressListCallback;
import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.service.ServiceLifecycle;

import java.util.List;

public interface AddressListService extends ServiceLifecycle {

    void setListener(AddressListCallback listener);

    void loadAddresses();

    List<AddressInfo> toAddressBeans(List<AddressRealm> list);
}
