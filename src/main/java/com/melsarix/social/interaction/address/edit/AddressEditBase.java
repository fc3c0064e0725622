/*
 * Marker type: an address-list load callback for the edit screen, adding no methods.
 */
package com.melsarix.social.interaction.address.edit;

import com.melsarix.social.interaction.account.address.AddressListCallback;

public interface AddressEditBase extends AddressListCallback {
}
