/*
 * Presents a selectable address list. One AddressSelector does two jobs: the base presenter uses
 * it as its loading service, and it converts the loaded AddressInfo into AddressItem rows. The
 * selected id from the Intent is handed to it before conversion. Load results come back to this
 * class and are forwarded to the AddressListCallback.
 */
package com.melsarix.social.interaction.address.list;

import android.content.Context;
import android.content.Intent;

import com.melsarix.social.bean.account.address.AddressInfo;
import com.melsarix.social.bean.account.address.AddressItem;
import com.melsarix.social.interaction.account.address.BaseAddressListPresenter;
import com.melsarix.social.service.account.address2.AddressListService;
import com.melsarix.social.service.account.address.AddressSelector;
import com.melsarix.social.service.account.address.AddressSelectorImpl;
import com.melsarix.social.util.DebugLog;

import java.util.List;

public class AddressListPresenter extends BaseAddressListPresenter implements AddressListBase, AddressListView {

    private AddressListCallback view;
    private AddressSelector addressSelector;

    public AddressListPresenter(Context context, AddressListCallback view) {
        super(context, view);
        this.view = view;
        addressSelector = new AddressSelectorImpl(context);
    }

    @Override
    public void initFromIntent(Intent intent) {
        // An Intent without an "id" extra gives -1, and that value is still passed on to the
        // selector.
        int id = intent.getIntExtra("id", -1);
        addressSelector.setSelectedId(id);
    }

    /**
     * Converts the base presenter's current addresses on every call, so the result reflects the
     * last load.
     */
    @Override
    public List<AddressItem> getAddressItems() {
        return addressSelector.convertAddresses(getAddresses());
    }

    @Override
    protected AddressListService createAddressService() {
        return addressSelector;
    }

    @Override
    protected com.melsarix.social.interaction.account.address.AddressListCallback getListCallback() {
        return this;
    }

    /**
     * showNetworkError is called before the converted list is shown, on success just as in
     * showError.
     */
    @Override
    public void showAddresses(List<AddressInfo> addresses) {
        view.showNetworkError();
        view.showAddresses(addressSelector.convertAddresses(addresses));
    }

    @Override
    public void showError(String error) {
        DebugLog.logDebug("load addresses failed: " + error);
        view.showNetworkError();
    }

    /**
     * Base state is released first, then the selector that serves as the list service.
     */
    @Override
    public void release() {
        super.release();
        addressSelector.release();
    }
}
