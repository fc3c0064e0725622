/*
 * View contract for the manage screen: it shows loaded addresses already wrapped as selection
 * items.
 */
package com.melsarix.social.interaction.address.manage;

import com.melsarix.social.bean.account.address.AddressSelection;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface AddressManageView extends BaseView {
    void showAddressSelections(List<AddressSelection> addresses);
}
