/*
 * Drives the address choosing screen. It loads the list through an address-list service and
 * forwards the results to the view, and it sends per-address actions to an edit service that
 * reports back through SaveCallback. The presenter registers itself both as the address view of
 * its base class and as the saver's callback, so list results and save outcomes both arrive in
 * this class. The editMode flag, set by the two actions, decides whether a success shows a message
 * before the list is reloaded.
 */
package com.melsarix.social.interaction.address.choose;

import android.content.Context;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.address.AddressSnapshot;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.interaction.address.AddressView;
import com.melsarix.social.interaction.address.BaseAddressPresenter;
import com.melsarix.social.interaction.address.edit.SaveCallback;
import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.realm.RegionIdRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.address.AddressListContract;
import com.melsarix.social.service.address.edit.AddressEditContract;
import com.melsarix.social.service.address.edit.AddressEditPresenter;
import com.melsarix.social.service.address.base.AddressBasePresenter;
import com.melsarix.social.util.Logger;

import io.realm.Realm;

import java.util.List;

public class AddressChoosePresenterImpl extends BaseAddressPresenter implements AddressChoosePresenter, AddressChooseCallback, SaveCallback {

    private AddressChooseView view;
    private AddressListContract loader;
    private AddressEditContract saver;
    /**
     * Set by editAddress and cleared by chooseAddress; onSuccess reads it to decide whether to
     * announce success.
     */
    private boolean editMode;

    public AddressChoosePresenterImpl(Context context, AddressChooseView view) {
        super(context, view);
        this.view = view;
        // Handed to the base class through getAddressService and released separately in onDestroy.
        this.loader = new AddressBasePresenter(getContext());
        // Passing this makes the saver's results arrive in onSuccess and onError below.
        this.saver = new AddressEditPresenter(context, this);
    }

    @Override
    protected AddressListContract getAddressService() {
        return loader;
    }

    /**
     * Returning this routes list results from the base presenter into showAddresses and the
     * showError methods here, rather than straight to the view.
     */
    @Override
    protected AddressView getAddressView() {
        return this;
    }

    /**
     * Each list outcome handled here (this method, showError and showError2) ends with
     * finishLoading, so the indicator is cleared whichever way the request ends.
     */
    @Override
    public void showAddresses(List<AddressSnapshot> addressSnapshots) {
        view.showAddressList(addressSnapshots);
        view.finishLoading();
    }

    @Override
    public void showError(String message) {
        // The failure is only logged; the user sees the loading end but no text.
        Logger.log("load addresses failed: " + message);
        view.finishLoading();
    }

    @Override
    public void showError2(String message) {
        super.showError2(message);
        view.finishLoading();
    }

    @Override
    public void onDestroy() {
        // The base presenter's cleanup runs first, then the list loader is released.
        super.onDestroy();
        if (loader != null)
            loader.onDestroy();
    }

    @Override
    public void onError(String message) {
        view.showMessage(message);
    }

    @Override
    public void onSuccess(String message) {
        // Every successful save reloads the list. The success message appears only when the last
        // action was editAddress; for example, after chooseAddress(5) editMode is false, so only
        // requestAddresses runs.
        if (editMode)
            view.showMessage(getContext().getString(R.string.app_submit_success));
        requestAddresses();
    }

    @Override
    public void chooseAddress(int id) {
        // The id is set on the saver before the call because deleteAddress takes no id argument.
        editMode = false;
        saver.setAddressId(id);
        saver.deleteAddress();
    }

    @Override
    public void editAddress(int id) {
        editMode = true;
        saver.setAddressId(id);
        // Declared outside the try so that finally can close it even when the lookup throws.
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AddressRealm addressSnapshot = RealmConstants.Address.getAddressesById(realm, id);
            // If no record exists for the id, no request is sent and a fixed message is shown
            // instead.
            if (addressSnapshot != null) {
                RegionIdRealm region = addressSnapshot.getRegion();
                int provinceId = region.getProvinceId();
                int cityId = region.getCityId();
                int areaId = region.getAreaId();
                saver.setRegion(provinceId, cityId, areaId);
                // Re-sets the id from the record itself, replacing the id set at the top of the
                // method.
                saver.setAddressId(addressSnapshot.getId());
                // Updates the stored address with its fields and the default flag forced to true.
                saver.updateAddress(addressSnapshot.getRecipient(), addressSnapshot.getPhone(), true, addressSnapshot.getAddress());
            } else {
                view.showMessage("数据异常，请重新加载地址列表");
            }
        } catch (ApiException e) {
            // A Realm lookup failure is shown to the user as the exception's message; finally
            // still closes the Realm.
            e.printStackTrace();
            view.showMessage(e.getMessage());
        } finally {
            if (realm != null)
                realm.close();
        }
    }

}
