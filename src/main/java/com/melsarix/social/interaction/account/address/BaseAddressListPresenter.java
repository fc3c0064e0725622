/*
 * Loads the user's address list and makes sure region data is stored before any addresses are
 * loaded. When regions are already cached, refresh goes straight to the address service. Otherwise
 * it creates a region loader, hides the keyboard and waits for the showRegions or showError2
 * callback. Subclasses supply the address service and the callback that receives the results.
 * getAddresses instead reads the stored addresses synchronously from Realm.
 */
package com.melsarix.social.interaction.account.address;

import android.content.Context;

import java.util.List;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.bean.account.address.AddressInfo;
import com.melsarix.social.bean.account.region.Region;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.interaction.InteractionView;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.account.address2.AddressListService;
import com.melsarix.social.service.account.region.RegionPresenter;
import com.melsarix.social.service.account.region.RegionPresenterImpl;
import com.melsarix.social.service.account.region.RegionView;
import com.melsarix.social.widget.lvmaomao.toast.ToastUtil;

import io.realm.Realm;

public abstract class BaseAddressListPresenter extends BaseInteraction implements AddressListPresenter,
        RegionView {

    private InteractionView view;
    private RegionPresenter addressLoader;

    public BaseAddressListPresenter(Context context, InteractionView view) {
        super(context);
        this.view = view;
    }

    @Override
    public List<AddressInfo> getAddresses() {
        // Starting at null lets the finally block close the Realm only if getCurrentRealm
        // succeeded.
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AddressListService loader = createAddressService();
            loader.setListener(getListCallback());
            return loader.toAddressBeans(RealmConstants.Account.getAddresses(realm));
        } catch (ApiException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        // Reached only after an ApiException, so callers must handle a null list.
        return null;
    }

    @Override
    public void refresh() {
        if (hasCachedRegions()) {
            useCachedAddresses();
        } else {
            // The region loader is created lazily and reused on later refreshes, so release has
            // something to free only after the first uncached refresh.
            if (addressLoader == null) {
                addressLoader = new RegionPresenterImpl(getContext(), this);
            }
            view.hideKeyboard();
            addressLoader.loadRegions();
        }
    }

    /**
     * 已有缓存地区数据
     */
    private void useCachedAddresses() {
        // 有缓存地区数据
        AddressListService loader = createAddressService();
        // Each call builds a fresh service from the subclass and attaches the callback before
        // loading, so results go to the subclass's callback.
        loader.setListener(getListCallback());
        loader.loadAddresses();
    }

    @Override
    public void showRegions(List<Region> regions) {
        view.hideLoading();
        //已加载地区列表
        useCachedAddresses();
    }

    @Override
    public void showError2(String error) {
        // On a region load failure the address list is not loaded; the loading indicator is hidden
        // and the error text is shown as a toast.
        view.hideLoading();
        ToastUtil.show(getContext(), error);
    }

    private boolean hasCachedRegions() {
        return RealmConstants.Region.hasRegions();
    }

    /**
     * 获得地址列表回调
     *
     * @return 地址列表回调
     */
    protected abstract AddressListCallback getListCallback();

    /**
     * 创建地址列表服务
     *
     * @return 地址列表服务
     */
    protected abstract AddressListService createAddressService();

    @Override
    public void release() {
        if (addressLoader != null) {
            addressLoader.release();
        }
    }
}
