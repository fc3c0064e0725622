/*
 * View contract for the address list screen, extending the shared view with a method that renders
 * addresses.
 */
package com.melsarix.social.interaction.account.address;

import java.util.List;

import com.melsarix.social.bean.account.address.AddressInfo;
import com.melsarix.social.interaction.InteractionView;

public interface AddressListView extends InteractionView {
    void showAddresses(List<AddressInfo> addresses);
}
