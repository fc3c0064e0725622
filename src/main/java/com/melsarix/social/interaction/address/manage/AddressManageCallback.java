/*
 * Marker interface with no members, implemented by the manage presenter to serve as its own
 * address view.
 */
package com.melsarix.social.interaction.address.manage;

import com.melsarix.social.interaction.address.AddressView;

public interface AddressManageCallback extends AddressView {
}
