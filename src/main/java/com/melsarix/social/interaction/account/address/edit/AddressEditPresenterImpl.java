/*
 * Drives the add-or-edit address screen by validating the form and passing the work to a
 * service-layer address editor. That editor reports back through the onSaveSuccess and onSaveError
 * callbacks of this same object. handleIntent3 must run before saveAddress, because it stores the
 * intent action that chooses between adding and updating. In edit mode it also fills the form and
 * gives the service the stored address id and region. Region changes from the picker are forwarded
 * straight to the service.
 */
package com.melsarix.social.interaction.account.address.edit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.realm.RegionIdRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.util.PhoneNumberValidator;
import com.melsarix.social.widget.lvmaomao.toast.ToastUtil;

import io.realm.Realm;

public class AddressEditPresenterImpl extends BaseInteraction implements AddressEditCallback, AddressEditPresenter {

    private AddressEditView view;
    private com.melsarix.social.service.account.address.edit.AddressEditPresenter service;
    private String action;
    private Context context2;

    public AddressEditPresenterImpl(Context context, AddressEditView view) {
        super(context);
        context2 = context;
        this.view = view;
        // The service is given this presenter as its callback, so save results arrive in
        // onSaveSuccess or onSaveError.
        service = new com.melsarix.social.service.account.address.edit.AddressEditPresenterImpl(context, this);
    }

    @Override
    public void release() {
        service.release();
    }

    @Override
    public void loadAddress() {
        service.deleteAddress();
    }

    @Override
    public void saveAddress(String recipient, String phone, boolean defaultChecked, String detailAddress) {
        // Checks run in order and stop at the first failure with a toast: empty recipient, empty
        // phone, badly formatted phone, no region set in the service, then empty detail address.
        if (TextUtils.isEmpty(recipient)) {
            ToastUtil.show(getContext(), "收件人不能为空");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getContext(), "电话号码不能为空");
            return;
        }

        if (!PhoneNumberValidator.isValidPhone(phone)) {
            ToastUtil.show(getContext(), "电话号码格式有误");
            return;
        }

        if (!service.hasRegion()) {
            ToastUtil.show(getContext(), "请选择地区");
            return;
        }

        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.show(getContext(), "详细地址不能为空");
            return;
        }

        view.showEmptyState();
        // The inputs stay disabled until one of the save callbacks enables them again.
        view.setInputsEnabled(false);
        // ACTION_INSERT adds a new address and ACTION_EDIT updates the one whose id handleIntent3
        // set; any other action sends nothing to the service.
        if (action.equals(Intent.ACTION_INSERT)) {
            service.addAddress(recipient, phone, defaultChecked, detailAddress);
        } else if (action.equals(Intent.ACTION_EDIT)) {
            service.updateAddress(recipient, phone, defaultChecked, detailAddress);
        }
    }

    @Override
    public void handleIntent3(Intent intent) {
        action = intent.getAction();
        if (action.equals(Intent.ACTION_EDIT)) {
            // A missing addressId extra reads as -1 and closes the screen, as does an id with no
            // stored address.
            int id = intent.getIntExtra("addressId", -1);
            if (id == -1) {
                view.finishView();
                return;
            }
            Realm realm = null;
            try {
                realm = RealmHelper.getCurrentRealm();
                AddressRealm addressRealm = RealmConstants.Address.getAddressesById(realm, id);
                if (addressRealm == null) {
                    view.finishView();
                    return;
                } else {
                    view.setLoading2(true);
                }
                service.setAddressId(addressRealm.getId());
                view.setRecipient(addressRealm.getRecipient());
                view.setPhone(addressRealm.getPhone());
                view.setDefaultChecked(addressRealm.isDefault());
                view.setDetailAddress(addressRealm.getAddress());
                // The default checkbox stays editable only for an address that is not already the
                // default.
                view.setDefaultEditable(!addressRealm.isDefault());
                RegionIdRealm regionIdRealm = addressRealm.getRegion();
                String regionStr = RealmConstants.Region.getFullRegionString(regionIdRealm);
                int provinceId = regionIdRealm.getProvinceId();
                int cityId = regionIdRealm.getCityId();
                int areaId = regionIdRealm.getAreaId();
                view.setRegionText(regionStr);
                // Copying the province, city and area ids into the service lets saveAddress's
                // region check pass without the user picking a region again.
                service.setRegion(provinceId, cityId, areaId);
            } catch (ApiException e) {
                ThrowableExtension.printStackTrace(e);
                ToastUtil.show(getContext(), "地址读取失败");
                view.finishView();
            } finally {
                if (realm != null) {
                    // The Realm is closed on every path, including the early returns above.
                    realm.close();
                }
            }
        } else {
            view.setLoading2(false);
        }
    }

    @Override
    public void setRegion(RegionBean regionBean) {
        service.setRegion(regionBean.provinceId, regionBean.cityId, regionBean.areaId);
    }

    @Override
    public void onSaveSuccess(String addressInfo) {
        view.setInputsEnabled(true);
        view.setSaveEnabled(true);
        view.showNetworkError();//关闭对话框
        view.finishView();
    }

    @Override
    public void onSaveError(String error) {
        view.setInputsEnabled(true);
        view.setSaveEnabled(true);
        view.showNetworkError();
        // On failure the form is unlocked and the error is shown as a toast, leaving the screen
        // open for another attempt.
        ToastUtil.show(getContext(), error);
    }
}
