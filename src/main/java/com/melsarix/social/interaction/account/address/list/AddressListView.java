/*
 * View contract for the address list screen: the shown addresses, plus a call when a load has
 * ended, whether it succeeded or failed.
 */
package com.melsarix.social.interaction.account.address.list;

public interface AddressListView extends com.melsarix.social.interaction.account.address.AddressListView {
    void onAddressSaved();
}
