/*
 * Loads a user's addresses, making sure region data exists first. When regions are stored,
 * requestAddresses goes straight to the subclass's AddressListContract. Otherwise it shows an
 * animation and fetches regions with a RegionPresenterImpl, which reports back through showRegions
 * or showError (handled by the subclass like an address failure). showRegions then loads the
 * addresses. getAddresses instead reads stored addresses
 * synchronously from the current realm and converts them.
 */
package com.melsarix.social.interaction.address;

import android.content.Context;

import com.melsarix.social.bean.account.address.AddressSnapshot;
import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.address.AddressListContract;
import com.melsarix.social.service.region.RegionPresenter;
import com.melsarix.social.service.region.RegionPresenterImpl;
import com.melsarix.social.service.region.RegionView;
import com.melsarix.social.util.ToastUtil;

import io.realm.Realm;

import java.util.List;

public abstract class BaseAddressPresenter extends BasePresenter implements AddressPresenter, RegionView {

    /**
     * Created on the first request that finds no regions, then reused. onDestroy destroys it.
     */
    private RegionPresenter regionLoader;
    private BaseView view;

    public BaseAddressPresenter(Context context, BaseView view) {
        super(context);
        this.view = view;
    }

    protected abstract AddressListContract getAddressService();

    protected abstract AddressView getAddressView();

    private boolean hasRegions() {
        return RealmConstants.Region.hasRegions();
    }

    private void loadAddressesFromService() {
        AddressListContract addressService = this.getAddressService();
        // getAddressView is read on every call, so the service reports to whichever view the
        // subclass returns at that moment.
        addressService.setListener(this.getAddressView());
        addressService.loadAddresses();
    }

    @Override
    public void requestAddresses() {
        if (hasRegions()) {
            loadAddressesFromService();
        } else {
            // regions must be loaded before addresses can be shown
            if (regionLoader == null) {
                regionLoader = new RegionPresenterImpl(getContext(), this);
            }
            // This animation is hidden in showRegions; a region failure reaches the subclass's
            // showError instead.
            view.showAnimation();
            regionLoader.loadRegions();
        }
    }

    @Override
    public List<AddressSnapshot> getAddresses() {
        List<AddressSnapshot> snapshots = null;
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AddressListContract addressService = this.getAddressService();
            addressService.setListener(this.getAddressView());
            // If conversion throws ApiException, the trace is printed and null is returned, so
            // callers must handle a null list.
            snapshots = addressService.convertAddresses(RealmConstants.Account.getAddresses(realm));
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            // The realm is closed on every exit. The null check covers getCurrentRealm failing
            // before the assignment.
            if (realm != null) {
                realm.close();
            }
        }
        return snapshots;
    }

    // service.region.RegionView reports a region failure through showError, which the subclasses
    // take for address failures; nothing calls this method for the region loader.
    public void showError2(String message) {
        view.hideAnimation();
        ToastUtil.showShortInContext(getContext(), message);
    }

    @Override
    public void showRegions(List<RegionItemBean> beanList) {
        view.hideAnimation();
        // Regions are taken as available now, so addresses load without rechecking hasRegions.
        loadAddressesFromService();
    }

    @Override
    public void onDestroy() {
        if (regionLoader != null) {
            regionLoader.onDestroy();
        }
    }

}
