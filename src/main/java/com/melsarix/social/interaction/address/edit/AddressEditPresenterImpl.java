/*
 * Backs the address edit form. handleIntent decides from the intent action whether it is editing
 * an existing stored address or creating one, and when editing it fills the form from the local
 * Realm record. saveAddress checks the fields in order, then hands them to an edit service that
 * reports back through onSuccess or onError. The action stored by handleIntent is shared state
 * that saveAddress branches on, so handleIntent must run first. The service also holds the address
 * id and region that later calls depend on.
 */
package com.melsarix.social.interaction.address.edit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.realm.RegionIdRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.address.edit.AddressEditContract;
import com.melsarix.social.util.PhoneUtils;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import io.realm.Realm;

public class AddressEditPresenterImpl extends BasePresenter implements AddressEditPresenter, SaveCallback {

    private AddressEditView view;
    private AddressEditContract saver;
    /**
     * Stored by handleIntent and compared again in saveAddress.
     */
    private String action;

    public AddressEditPresenterImpl(Context context, AddressEditView view) {
        super(context);
        this.view = view;
        // Fully qualified because this package's own interface has the same simple name,
        // AddressEditPresenter.
        this.saver = new com.melsarix.social.service.address.edit.AddressEditPresenter(context, this);
    }

    @Override
    public void handleIntent(Intent intent) {
        action = intent.getAction();
        // Any action other than ACTION_EDIT is treated as creating a new address.
        if (action.equals(Intent.ACTION_EDIT)) {
            int id = intent.getIntExtra("addressId", -1);
            // -1 is the default when the "addressId" extra is absent; the form is then closed
            // through onComplete without loading anything.
            if (id == -1) {
                view.onComplete();
                return;
            }
            Realm realm = null;
            try {
                realm = RealmHelper.getCurrentRealm();
                AddressRealm address = RealmConstants.Address.getAddressesById(realm, id);
                if (address != null) {
                    view.setEditing(true);
                    saver.setAddressId(address.getId());
                    view.setRecipient(address.getRecipient());
                    view.setPhone(address.getPhone());
                    view.setDefault(address.isDefault());
                    view.setDetailAddress(address.getAddress());
                    // The default switch is locked only when the record is already the default;
                    // for example, isDefault true shows the switch checked and disabled.
                    view.setDefaultEnabled(!address.isDefault());

                    RegionIdRealm region = address.getRegion();
                    String regionString = RealmConstants.Region.getFullRegionString(region);
                    int provinceId = region.getProvinceId();
                    int cityId = region.getCityId();
                    int areaId = region.getAreaId();
                    view.setRegionText(regionString);
                    // The stored region ids go into the saver, so a save made without choosing a
                    // new region reuses them.
                    saver.setRegion(provinceId, cityId, areaId);
                } else {
                    // No record for the id closes the form.
                    view.onComplete();
                }
            } catch (ApiException e) {
                e.printStackTrace();
                // A failed read shows a toast and closes the form; the Realm is still closed in
                // finally.
                ToastUtil2.show(getContext(), "地址读取失败");
                view.onComplete();
            } finally {
                if (realm != null)
                    realm.close();
            }
        } else {
            view.setEditing(false);
        }
    }

    @Override
    public void saveAddress(String recipient, String phone, boolean defaultAddress, String address) {
        // Checks run in a fixed order and stop at the first failure with a toast: recipient, phone
        // present, phone format, region set in the saver, detail address. Because loading and form
        // disabling come only after every check passes, a failed check leaves the form editable.
        if (TextUtils.isEmpty(recipient)) {
            ToastUtil2.show(getContext(), "收件人不能为空");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.show(getContext(), "电话号码不能为空");
            return;
        } else if (!PhoneUtils.isMobileNumber(phone)) {
            ToastUtil2.show(getContext(), "电话号码格式有误");
            return;
        }

        if (!saver.hasRegion()) {
            ToastUtil2.show(getContext(), "请选择地区");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            ToastUtil2.show(getContext(), "详细地址不能为空");
            return;
        }

        view.showLoading();
        view.setFormEnabled(false);
        // Which saver call runs depends on the action stored by handleIntent; the form stays
        // disabled until the saver answers through onSuccess or onError.
        if (action.equals(Intent.ACTION_INSERT)) {
            saver.updateAddress(recipient, phone, defaultAddress, address);
        } else if (action.equals(Intent.ACTION_EDIT)) {
            saver.saveAddress(recipient, phone, defaultAddress, address);
        }
    }

    @Override
    public void loadRegions() {
        saver.deleteAddress();
    }

    @Override
    public void onDestroy() {
        saver.onDestroy();
    }

    @Override
    public void onError(String message) {
        // Re-enables the form and stops loading so the user can retry, then shows the service's
        // message as a toast.
        view.setFormEnabled(true);
        view.setSaved(true);
        view.hideLoading();
        ToastUtil2.show(getContext(), message);
    }

    @Override
    public void onSuccess(String message) {
        // Performs the same reset as onError, then closes the form through onComplete instead of
        // showing a toast.
        view.setFormEnabled(true);
        view.setSaved(true);
        view.hideLoading();
        view.onComplete();
    }

    @Override
    public void setRegion(RegionBean regions) {
        // Copies the picked province, city and area ids into the saver, whose hasRegion check
        // saveAddress consults.
        saver.setRegion(regions.provinceId, regions.cityId, regions.areaId);
    }
}
