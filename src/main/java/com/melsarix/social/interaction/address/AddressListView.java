/*
 * Screen that shows a list of address snapshots, on top of the general BaseView operations.
 */
package com.melsarix.social.interaction.address;

import java.util.List;

import com.melsarix.social.bean.account.address.AddressSnapshot;
import com.melsarix.social.interaction.BaseView;

public interface AddressListView extends BaseView {
    void showAddressList(List<AddressSnapshot> addressList);
}
