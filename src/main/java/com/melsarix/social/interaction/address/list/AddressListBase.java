/*
 * Marker type: the address-list screen's load callback, adding no methods.
 */
package com.melsarix.social.interaction.address.list;

import com.melsarix.social.interaction.account.address.AddressListCallback;

public interface AddressListBase extends AddressListCallback {

}
