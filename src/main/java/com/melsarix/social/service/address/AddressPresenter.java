/*
 * Loads the account's addresses from the server, replaces the current account's stored list in
 * Realm, and hands display snapshots to the AddressView. The save and the conversion run inside
 * the map step on the IO scheduler, so a database failure surfaces as a stream error. The view
 * receives results or error messages on the main thread. setListener must be called before
 * loadAddresses, because the subscriber calls the listener directly. onDestroy cancels any pending
 * request.
 */
package com.melsarix.social.service.address;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.address.AddressSnapshot;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.address.AddressView;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import io.realm.Realm;
import io.realm.RealmList;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The address list presenter.
 * <p/>
 * Fetch address list from network and save it to the local database.
 */
public class AddressPresenter extends BaseService implements AddressListContract {

    private AddressView listener;
    /**
     * Holds the request subscriptions so onDestroy can cancel them. AddressEditPresenter keeps a
     * separate list of its own.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public AddressPresenter(Context context) {
        super(context);
    }

    private void fetchAddresses() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        Observable<AppResponse<List<AddressRealm>>> observable = service.getAddresses();

        subscriptions.add(observable.map(new Func1<AppResponse<List<AddressRealm>>, List<AddressSnapshot>>() {
            @Override
            public List<AddressSnapshot> call(AppResponse<List<AddressRealm>> listAppResponse) {
                // A non-empty error field becomes ErrorCodeException, which networkError then
                // converts like any other failure.
                if (!TextUtils.isEmpty(listAppResponse.error)) {
                    throw new ErrorCodeException(listAppResponse.error);
                } else {
                    List<AddressRealm> addresses = listAppResponse.data;
                    // Saving runs before conversion. A save that throws ends the stream with an
                    // error, and no snapshots are shown.
                    saveAddresses(addresses);
                    return convertAddresses(addresses);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<AddressSnapshot>>>() {
            @Override
            public Observable<? extends List<AddressSnapshot>> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<AddressSnapshot>>() {
                    @Override
                    public void onError(Throwable e) {
                        listener.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<AddressSnapshot> snapshots) {
                        listener.showAddresses(snapshots);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void loadAddresses() {
        fetchAddresses();
    }

    @Override
    public List<AddressSnapshot> convertAddresses(List<AddressRealm> addresses) {
        List<AddressSnapshot> snapshots = new ArrayList<>();
        // Null or empty input gives an empty list, never null.
        if (null == addresses || addresses.isEmpty()) {
            return snapshots;
        }
        for (AddressRealm address : addresses) {
            // Each snapshot pairs the record with a readable region string built from its region.
            String regionDesc = RealmConstants.Region.getFullRegionString(address.getRegion());
            AddressSnapshot snapshot = new AddressSnapshot(address, regionDesc);
            snapshots.add(snapshot);
        }
        return snapshots;
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void setListener(AddressView listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no account is stored. Otherwise, inside one transaction, each address is
     * unchecked and inserted or updated by primary key, and the managed copies replace the
     * account's address list. Any failure cancels an open transaction and is rethrown wrapped in
     * RuntimeException. The Realm is closed in every case.
     */
    private void saveAddresses(List<AddressRealm> addresses) {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm account = RealmConstants.Account.getAccount(realm);
            if (null == account) {
                return;
            }

            RealmList<AddressRealm> newAddresses = new RealmList<>();

            realm.beginTransaction();
            for (AddressRealm address : addresses) {
                // Clears the checked flag before copying, so no address arrives pre-selected.
                address.setChecked(false);
                AddressRealm item = realm.copyToRealmOrUpdate(address);
                newAddresses.add(item);
            }
            // Replaces the whole list, so addresses missing from the response are unlinked from
            // the account, though their records are not deleted here.
            account.setAddresses(newAddresses);
            realm.commitTransaction();

        } catch (Exception e) {
            e.printStackTrace();
            if (null != realm && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw new RuntimeException(e);
        } finally {
            if (null != realm) {
                realm.close();
            }
        }
    }
}
