/*
 * Presenter entry points for the address list: read the selection from the launching Intent and
 * return the current list as display rows.
 */
package com.melsarix.social.interaction.address.list;

import android.content.Intent;

import com.melsarix.social.bean.account.address.AddressItem;
import com.melsarix.social.interaction.account.address.AddressListPresenter;

import java.util.List;

public interface AddressListView extends AddressListPresenter {
    void initFromIntent(Intent intent);

    List<AddressItem> getAddressItems();
}
