/*
 * Screen side of the address list, receiving addresses already converted to AddressItem rows.
 */
package com.melsarix.social.interaction.address.list;

import com.melsarix.social.bean.account.address.AddressItem;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface AddressListCallback extends InteractionView {

    void showAddresses(List<AddressItem> addresses);

}
