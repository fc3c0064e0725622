/*
 * Receives the outcome of an address load: either the list of address snapshots or an error
 * message.
 */
package com.melsarix.social.interaction.address;

import java.util.List;

import com.melsarix.social.bean.account.address.AddressSnapshot;

public interface AddressView {

    void showAddresses(List<AddressSnapshot> snapshots);

    void showError(String message);
}
