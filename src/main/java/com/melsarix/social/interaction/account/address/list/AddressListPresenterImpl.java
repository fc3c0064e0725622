/*
 * Drives the address list screen. Loading goes through BaseAddressListPresenter, which makes sure
 * regions are stored first; the loaded list and the end of each load are passed to the view.
 * Deleting an address and making one the default go through the address edit service, which also
 * serves as the list service; a successful change reloads the list.
 */
package com.melsarix.social.interaction.account.address.list;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.bean.account.address.AddressInfo;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.interaction.account.address.AddressListCallback;
import com.melsarix.social.interaction.account.address.BaseAddressListPresenter;
import com.melsarix.social.interaction.account.address.edit.AddressEditCallback;
import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.realm.RegionIdRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.account.address.edit.AddressEditPresenterImpl;
import com.melsarix.social.service.account.address2.AddressListService;
import com.melsarix.social.util.DebugLog;

import io.realm.Realm;

import java.util.List;

public class AddressListPresenterImpl extends BaseAddressListPresenter implements AddressListPresenter,
        AddressListCallback, AddressEditCallback {

    private AddressListView view;
    private AddressEditPresenterImpl service;

    public AddressListPresenterImpl(Context context, AddressListView view) {
        super(context, view);
        this.view = view;
        // The service reports list loads to showAddresses or showError, and changes to
        // onSaveSuccess or onSaveError.
        this.service = new AddressEditPresenterImpl(context, this);
    }

    @Override
    protected AddressListCallback getListCallback() {
        return this;
    }

    @Override
    protected AddressListService createAddressService() {
        return service;
    }

    @Override
    public void loadAddresses() {
        refresh();
    }

    /**
     * Saves the stored address again with the default flag set; an address missing from the
     * local store is not sent.
     */
    @Override
    public void setDefault(int addressId) {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AddressRealm address = RealmConstants.Address.getAddressesById(realm, addressId);
            if (address == null) {
                view.showMessage("数据异常，请重新加载地址列表");
                return;
            }
            RegionIdRealm region = address.getRegion();
            service.setRegion(region.getProvinceId(), region.getCityId(), region.getAreaId());
            service.setAddressId(address.getId());
            service.updateAddress(address.getRecipient(), address.getPhone(), true, address.getAddress());
        } catch (ApiException e) {
            ThrowableExtension.printStackTrace(e);
            view.showMessage(e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void deleteAddress(int addressId) {
        service.setAddressId(addressId);
        service.deleteAddress();
    }

    @Override
    public void showAddresses(List<AddressInfo> addresses) {
        view.showAddresses(addresses);
        view.onAddressSaved();
    }

    @Override
    public void showError(String error) {
        DebugLog.logDebug("load addresses failed: " + error);
        view.onAddressSaved();
    }

    @Override
    public void showError2(String error) {
        super.showError2(error);
        view.onAddressSaved();
    }

    @Override
    public void onSaveSuccess(String data) {
        refresh();
    }

    @Override
    public void onSaveError(String error) {
        view.showMessage(error);
    }

    @Override
    public void release() {
        super.release();
        service.release();
    }
}
