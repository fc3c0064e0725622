/*
 * Address view that also receives onAddressSaved, which the edit presenter calls whenever a list
 * load ends.
 */
package com.melsarix.social.interaction.address.edit;

import com.melsarix.social.interaction.address.AddressView;

public interface AddressEditListener extends AddressView {

    void onAddressSaved();
}
