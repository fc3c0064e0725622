/*
 * Address list view extended with a call the choose presenter uses to end loading.
 */
package com.melsarix.social.interaction.address.choose;

import com.melsarix.social.interaction.address.AddressListView;

public interface AddressChooseView extends AddressListView {
    void finishLoading();
}
