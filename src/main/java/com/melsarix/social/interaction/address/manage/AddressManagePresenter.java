/*
 * Presenter contract for the manage screen: an intent-driven action that reads an id, and the
 * loaded addresses wrapped as selection items.
 */
package com.melsarix.social.interaction.address.manage;

import android.content.Intent;

import com.melsarix.social.bean.account.address.AddressSelection;
import com.melsarix.social.interaction.address.AddressPresenter;

import java.util.List;

public interface AddressManagePresenter extends AddressPresenter {
    void deleteAddress(Intent data);

    List<AddressSelection> getAddresses2();
}
