/*
 * Marker interface with no members, implemented by the choose presenter to serve as its own
 * address view.
 */
package com.melsarix.social.interaction.address.choose;

import com.melsarix.social.interaction.address.AddressView;

public interface AddressChooseCallback extends AddressView {
}
