/*
 * Drives the address management screen. The base presenter loads addresses through a select
 * service, and the results come back here because this presenter acts as its own address view. The
 * same service wraps the loaded snapshots into selection items before the view receives them.
 * deleteAddress only records an id from the intent in that service.
 */
package com.melsarix.social.interaction.address.manage;

import android.content.Context;
import android.content.Intent;

import com.melsarix.social.bean.account.address.AddressSelection;
import com.melsarix.social.bean.account.address.AddressSnapshot;
import com.melsarix.social.interaction.address.AddressView;
import com.melsarix.social.interaction.address.BaseAddressPresenter;
import com.melsarix.social.service.address.AddressListContract;
import com.melsarix.social.service.address.select.AddressSelectPresenter;
import com.melsarix.social.service.address.select.AddressSelectView;
import com.melsarix.social.util.Logger;

import java.util.List;

public class AddressManagePresenterImpl extends BaseAddressPresenter implements AddressManagePresenter, AddressManageCallback {

    private AddressManageView view;
    /**
     * Returned to the base class as its list service and also used to wrap selections, so one
     * object handles both loading and wrapping.
     */
    private AddressSelectView service;

    public AddressManagePresenterImpl(Context context, AddressManageView view) {
        super(context, view);
        this.view = view;
        this.service = new AddressSelectPresenter(context);
    }

    @Override
    protected AddressListContract getAddressService() {
        return service;
    }

    @Override
    protected AddressView getAddressView() {
        return this;
    }

    @Override
    public void deleteAddress(Intent data) {
        // A missing "id" extra yields -1, which is passed on unchanged.
        int id = data.getIntExtra("id", -1);
        service.setSelectedId(id);
    }

    @Override
    public List<AddressSelection> getAddresses2() {
        // Wraps the addresses the base class already holds, without sending a new request.
        return service.wrapAddresses(getAddresses());
    }

    @Override
    public void showAddresses(List<AddressSnapshot> addressSnapshots) {
        // Loading is hidden both here and in showError, so every list outcome clears the
        // indicator.
        view.hideLoading();
        view.showAddressSelections(service.wrapAddresses(addressSnapshots));
    }

    @Override
    public void showError(String message) {
        Logger.log("load addresses failed: " + message);
        view.hideLoading();
    }

    @Override
    public void onDestroy() {
        // The base presenter's cleanup runs first, then the select service is released.
        super.onDestroy();
        service.onDestroy();
    }
}
